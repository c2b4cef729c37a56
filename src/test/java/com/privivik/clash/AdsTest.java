/*
 * Robolectric tests check which ad network the gallery and image screens use under the default
 * locale, and how the ad callbacks and listeners reload. AppDriver.reset puts the locale back to
 * US before each test, so a test gets the AdMob path unless it sets ru-RU before starting the
 * gallery, which gives the Yandex path. Banners are read through a helper that returns a
 * TextView's text or "gone". Layout rules confirm that the grid, the next button and the counter
 * sit above whichever banner is shown. Later tests fire the full-screen callbacks or listeners
 * directly and check that a new ad is loaded.
 */
package com.privivik.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privivik.clash.activity.ButtonActivity;
import com.privivik.clash.activity.ImageActivity;
import com.privivik.clash.ads.InterstitialAdListener;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import com.privivik.clash.helper.InterstitialFullScreenCallback;
import com.privivik.clash.helper.RewardedFullScreenCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // The locale and the ad flags are static, so without this a test that switched to Russia
        // would leak into the next one.
        AppDriver.reset();
    }

    /**
     * Returns the view's text when it is VISIBLE and "gone" for INVISIBLE or GONE, so one string
     * tells both whether a banner shows and what it holds.
     */
    private static String banner(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "gone";
    }

    /**
     * Opens the image screen on the asset folder "Лучник", passed as the "nameFolder" extra, with
     * the gallery as the intent's context.
     */
    private static ImageActivity imageScreen(ButtonActivity gallery) {
        return Robolectric.buildActivity(ImageActivity.class,
                new Intent(gallery, ImageActivity.class).putExtra("nameFolder", "Лучник")).setup().get();
    }

    @Test
    public void outsideRussiaAdMobBannersAndAdsLoad() {
        ButtonActivity gallery = AppDriver.startGallery();
        assertEquals("AdMob", banner(gallery, R.id.adView));
        // An empty string, not "gone", means the Yandex banner view stays visible but holds no
        // text outside Russia.
        assertEquals("", banner(gallery, R.id.banner_ad_view));
        // Both AdMob helpers already hold a loaded ad by the end of setup.
        assertNotNull(gallery.interstitialHelper.interstitialAd);
        assertNotNull(gallery.rewardedHelper.rewardedAd);

        ImageActivity image = imageScreen(gallery);
        assertEquals("AdMob", banner(image, R.id.adView2));
        RelativeLayout.LayoutParams next = (RelativeLayout.LayoutParams) image.nextButton.getLayoutParams();
        RelativeLayout.LayoutParams counter = (RelativeLayout.LayoutParams) image.counterText.getLayoutParams();
        // getRules is indexed by verb, so the ABOVE slot holds the anchor id, here the AdMob
        // banner of the image screen.
        assertEquals(R.id.adView2, next.getRules()[RelativeLayout.ABOVE]);
        assertEquals(R.id.adView2, counter.getRules()[RelativeLayout.ABOVE]);
    }

    @Test
    public void inRussiaYandexBannersAndAdsLoad() {
        // Set before the gallery starts, so the screens are created under the Russian locale.
        Locale.setDefault(new Locale("ru", "RU"));
        ButtonActivity gallery = AppDriver.startGallery();
        assertEquals("gone", banner(gallery, R.id.adView));
        assertEquals("Yandex", banner(gallery, R.id.banner_ad_view));
        RelativeLayout.LayoutParams grid = (RelativeLayout.LayoutParams) gallery.recyclerView.getLayoutParams();
        // The grid is anchored between the title and the Yandex banner.
        assertEquals(R.id.banner_ad_view, grid.getRules()[RelativeLayout.ABOVE]);
        assertEquals(R.id.title, grid.getRules()[RelativeLayout.BELOW]);
        // On this path the activity's own Yandex fields hold the ads instead of the AdMob helpers.
        assertNotNull(gallery.interstitialAd);
        assertTrue(gallery.rewardedAd.isLoaded());

        ImageActivity image = imageScreen(gallery);
        assertEquals("gone", banner(image, R.id.adView2));
        assertEquals("Yandex", banner(image, R.id.banner_ad_view2));
    }

    @Test
    public void aShownAdMobAdIsDroppedAndTheNextLoaded() {
        ButtonActivity gallery = AppDriver.startGallery();
        // The current ad is kept so the callback's effect can be checked by identity.
        com.google.android.gms.ads.interstitial.InterstitialAd interstitial = gallery.interstitialHelper.interstitialAd;
        ((InterstitialFullScreenCallback) interstitial.fullScreenCallback).onAdShowedFullScreenContent();
        // After the ad is shown, the helper holds a different, non-null ad, so a shown ad is not
        // reused.
        assertNotSame(interstitial, gallery.interstitialHelper.interstitialAd);
        assertNotNull(gallery.interstitialHelper.interstitialAd);

        com.google.android.gms.ads.rewarded.RewardedAd rewarded = gallery.rewardedHelper.rewardedAd;
        ((RewardedFullScreenCallback) rewarded.fullScreenCallback).onAdShowedFullScreenContent();
        assertNotSame(rewarded, gallery.rewardedHelper.rewardedAd);
        assertNotNull(gallery.rewardedHelper.rewardedAd);
    }

    @Test
    public void yandexListenersReloadOnCodeFourAndAfterDismissal() {
        Locale.setDefault(new Locale("ru", "RU"));
        ButtonActivity gallery = AppDriver.startGallery();
        // A one-element array lets the anonymous subclass increment a counter captured from the
        // method.
        int[] loads = {0};
        // This interstitial's loadAd only counts calls, so the listener's reloads can be observed
        // without loading anything.
        gallery.interstitialAd = new InterstitialAd(gallery) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
            }
        };
        InterstitialAdListener listener = new InterstitialAdListener(gallery);
        // Error code 3 triggers no reload. Code 4 and the dismissal each trigger one, which makes
        // exactly 2.
        listener.onAdFailedToLoad(new AdRequestError(3));
        assertEquals(0, loads[0]);
        listener.onAdFailedToLoad(new AdRequestError(4));
        listener.onAdDismissed();
        assertEquals(2, loads[0]);

        TextView banner = gallery.findViewById(R.id.banner_ad_view);
        // Clearing the text makes the banner listener's reload visible as the text "Yandex"
        // returning.
        banner.setText("");
        new com.privivik.clash.ads.BannerAdListener(gallery, gallery.findViewById(R.id.banner_ad_view)).onAdFailedToLoad(new AdRequestError(4));
        assertEquals("Yandex", banner.getText().toString());
    }
}
