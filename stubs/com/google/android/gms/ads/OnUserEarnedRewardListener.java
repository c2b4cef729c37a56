// Stand-in for Google Mobile Ads' reward listener (not served): told when the user earned the reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * The real listener receives a RewardItem; here no argument is passed.
     */
    void onUserEarnedReward();
}
