package com.privivik.clash.ads;

import android.app.Activity;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Listens to a screen's Yandex banner and loads it again when no ad came for the request.
 */
public class BannerAdListener implements BannerAdEventListener {
    public final Activity activity;
    public final BannerAdView bannerAdView;

    public BannerAdListener(Activity activity, BannerAdView bannerAdView) {
        this.activity = activity;
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // Code 4 is treated as "no ad for this request" and triggers a reload.
        if (error.getCode() == 4) {
            // The reload reuses the same view with a fresh request. Other error codes get no
            // retry, so the banner stays empty.
            bannerAdView.loadAd(new AdRequest.Builder().build());
        }
    }
}
