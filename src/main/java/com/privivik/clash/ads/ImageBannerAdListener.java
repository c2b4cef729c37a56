package com.privivik.clash.ads;

import com.privivik.clash.activity.ImageActivity;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * The Yandex banner listener of ImageActivity: it reloads as BannerAdListener does.
 */
public class ImageBannerAdListener extends BannerAdListener {

    /**
     * Takes only ImageActivity, so it cannot be attached to another screen.
     */
    public ImageBannerAdListener(ImageActivity activity, BannerAdView bannerAdView) {
        super(activity, bannerAdView);
    }
}
