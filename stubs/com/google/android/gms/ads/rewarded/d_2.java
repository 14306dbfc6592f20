/* Stand-in for Google Mobile Ads (not served here): told whether a rewarded ad loaded. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.n_2;

public abstract class d_2 extends e_2<RewardedAd> {
    /** The ad failed to load. */
    public void a(n_2 error) {}

    /** The ad loaded. */
    public void b(RewardedAd ad) {}
}
