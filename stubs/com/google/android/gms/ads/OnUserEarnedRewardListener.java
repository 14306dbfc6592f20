/* Stand-in for Google Mobile Ads (not served here): told when a rewarded ad grants its reward. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.b_2;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(b_2 rewardItem);
}
