/* Stand-in for Google Mobile Ads (not served here): the rewarded ad; it loads at once, with no network. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.m_2;

public class RewardedAd {
    private m_2 callback;

    public static void h(Context context, String adUnitId, g_2 request, d_2 loadCallback) {
        loadCallback.b(new RewardedAd());
    }

    public void j(m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.e();
        }
        listener.onUserEarnedReward(new b_2());
        if (callback != null) {
            callback.b();
        }
    }
}
