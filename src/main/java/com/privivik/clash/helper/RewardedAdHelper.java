/*
 * Loads a rewarded ad when constructed, keeps it in rewardedAd on success and clears it on
 * failure. Each loaded ad gets a RewardedFullScreenCallback, which reaches back through the
 * listener's outer field to read listener and to reload.
 */
package com.privivik.clash.helper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The constructor never sets listener. RewardedFullScreenCallback casts it to
 * ButtonActivity.RewardClickListener.RewardCallback, so it must hold that type before
 * onAdDismissedFullScreenContent() runs.
 */
public class RewardedAdHelper {

    public Context context;
    public RewardedAd rewardedAd;
    public RewardedCallback listener;

    /**
     * adUnitId is a string resource id that is resolved to the ad unit string.
     */
    public RewardedAdHelper(Context context, int adUnitId) {
        this.context = context;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest loadAdRequest = new AdRequest(builder);
        // The load is asynchronous, so rewardedAd stays null until onAdLoaded runs.
        RewardedAd.load(
                context,
                context.getResources().getString(adUnitId),
                loadAdRequest,
                new RewardedAdHelper.RewardedLoadListener()
        );
    }

    /**
     * Declares no methods, so it serves only as the type of listener.
     */
    public interface RewardedCallback {
    }

    public class RewardedLoadListener extends RewardedAdLoadCallback {
        // the helper this listener belongs to
        final RewardedAdHelper outer = RewardedAdHelper.this;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Assigns the helper's field, because this listener declares none of its own.
            rewardedAd = null;
        }

        @Override
        public void onAdLoaded(Object loadedAd) {
            // This local shadows the helper field, so the next line qualifies the field with
            // RewardedAdHelper.this.
            RewardedAd rewardedAd = (RewardedAd) loadedAd;
            RewardedAdHelper.this.rewardedAd = rewardedAd;
            // Registers the callback that reloads after onAdShowedFullScreenContent().
            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
        }
    }
}
