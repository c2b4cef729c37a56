// Stand-in for Google Mobile Ads' interstitial load callback (not served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** The ad loaded. */
    public abstract void onAdLoaded(Object loadedAd);
}
