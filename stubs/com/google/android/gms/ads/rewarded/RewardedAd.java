// Stand-in for Google Mobile Ads' rewarded ad (not served): a load succeeds at once; showing it
// reports shown and dismissed, and grants the reward only when a test has said that it was
// watched to the end (by default it was not).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** Whether a shown ad is watched to the end; only a test sets it. */
    public static boolean watchedToEnd = false;

    public FullScreenContentCallback fullScreenCallback;

    /** Loads a rewarded ad for the unit id and hands it to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Calls back at once and never fails; the real load is asynchronous.
        callback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenCallback = callback;
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (watchedToEnd) {
            rewardListener.onUserEarnedReward();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
