package com.privivik.clash.helper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loading starts in the constructor, so interstitialAd stays null until the listener's onAdLoaded() runs.
 */
public class InterstitialAdHelper {

    public Context context;
    public InterstitialAd interstitialAd;

    public InterstitialAdHelper(Context context, int adUnitId) {
        this.context = context;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest loadAdRequest = new AdRequest(builder);
        InterstitialAd.load(
                context,
                context.getResources().getString(adUnitId),
                loadAdRequest,
                new InterstitialLoadListener()
        );
    }

    public class InterstitialLoadListener extends InterstitialAdLoadCallback {
        // the helper this listener belongs to
        final InterstitialAdHelper outer = InterstitialAdHelper.this;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load leaves the field null, and nothing here retries.
            interstitialAd = null;
        }

        @Override
        public void onAdLoaded(Object loadedAd) {
            InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
            InterstitialAdHelper.this.interstitialAd = interstitialAd;
            // Registers the callback whose onAdShowedFullScreenContent() clears the stored ad and loads the next one.
            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        }
    }
}
