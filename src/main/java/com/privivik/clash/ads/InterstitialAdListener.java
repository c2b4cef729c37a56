package com.privivik.clash.ads;

import com.privivik.clash.activity.ButtonActivity;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/**
 * Listens to ButtonActivity's Yandex interstitial and loads the next one when no ad came for the
 * request and after one was dismissed, since a shown ad cannot be shown again.
 */
public class InterstitialAdListener implements InterstitialAdEventListener {
    public final ButtonActivity activity;

    public InterstitialAdListener(ButtonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // Code 4 is treated as "no ad for this request" and triggers a reload.
        if (error.getCode() == 4) {
            // Reloads through activity.interstitialAd, so that field must be set before this
            // listener gets events.
            activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdDismissed() {
        // Runs on every dismissal, so each shown ad is followed by one new load.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
