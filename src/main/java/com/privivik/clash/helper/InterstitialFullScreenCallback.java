/*
 * Handles full-screen events of an interstitial that InterstitialAdHelper's listener loaded,
 * reaching that helper through listener.outer. Dismissal and show failure do nothing.
 */
package com.privivik.clash.helper;

import com.privivik.clash.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Set on each loaded interstitial. onAdShowedFullScreenContent() drops the stored ad and starts a
 * fresh load.
 */
public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdHelper.InterstitialLoadListener listener;

    public InterstitialFullScreenCallback(InterstitialAdHelper.InterstitialLoadListener interstitialLoadListener) {
        this.listener = interstitialLoadListener;
    }


    @Override
    public void onAdDismissedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Until the new load's onAdLoaded runs, the helper holds no ad.
        listener.outer.interstitialAd = null;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest loadAdRequest = new AdRequest(builder);
        // Reloads with the interstitial_button_id resource rather than the id given to the
        // helper's constructor, through a new listener bound to the same helper.
        InterstitialAd.load(listener.outer.context, listener.outer.context.getResources().
                        getString(R.string.interstitial_button_id),
                loadAdRequest,
                listener.outer.new InterstitialLoadListener());
    }
}
