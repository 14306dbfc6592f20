/* Stand-in for Google Mobile Ads (not served here): told whether an interstitial ad loaded. */
package com.google.android.gms.ads.l1;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.n_2;

public abstract class b_2 extends e_2<a_2> {
    /** The ad failed to load. */
    public void a(n_2 error) {}

    /** The ad loaded. */
    public void b(a_2 ad) {}
}
