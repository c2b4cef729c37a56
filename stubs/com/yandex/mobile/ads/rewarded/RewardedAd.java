// Stand-in for the Yandex Mobile Ads SDK's rewarded ad (not served): a load succeeds at once;
// showing it reports shown and dismissed, and rewards only when a test has said that it was
// watched to the end (by default it was not). A shown ad is used up until the next load.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class RewardedAd {
    /** Whether a shown ad is watched to the end; only a test sets it. */
    public static boolean watchedToEnd = false;

    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * All callbacks fire synchronously here; the SDK fires them during playback.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedAdEventListener shownTo = listener;
        shownTo.onAdShown();
        if (watchedToEnd) {
            shownTo.onRewarded(new Reward());
        }
        shownTo.onAdDismissed();
    }
}
