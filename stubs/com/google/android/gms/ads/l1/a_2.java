/* Stand-in for Google Mobile Ads (not served here): the interstitial; it loads at once, with no network. */
package com.google.android.gms.ads.l1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.m_2;

public class a_2 {
    private m_2 callback;

    public static void e(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void f(m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
