/*
 * Robolectric tests cover unlocking the locked folder Голем through a rewarded ad: tapping its
 * tile, answering the dialog, and the results on the AdMob and Yandex paths. Those results are the
 * tile unlocking, the name being saved, the folder opening and the analytics events. The tests
 * also cover declining, an ad not watched to the end, and no ad loaded. Each test sets the static
 * watchedToEnd flag before starting the gallery, and reset clears it again.
 */
package com.privivik.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.privivik.clash.activity.ButtonActivity;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /**
     * The current gallery and Голем's position, both set by startGallery.
     */
    private ButtonActivity gallery;
    private int golem;

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    private void startGallery() {
        gallery = AppDriver.startGallery();
        golem = AppDriver.position(gallery, "Голем");
    }

    /** Taps the locked folder, which offers the reward dialog, and presses the dialog's button. */
    private void answerDialog(int button) {
        // Set to a known value, because after a reward the counter is expected to equal
        // maxInterstitialCount.
        gallery.interstitialCounter = 1;
        AppDriver.tap(gallery.recyclerView.findViewHolderForAdapterPosition(golem).itemView);
        // Consumes any activity the tap started, so later checks see only the one opened after the
        // reward.
        shadowOf(gallery).getNextStartedActivity();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work posted by the button click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the tile is unlocked, that the saved set holds only Голем, that Голем was
     * opened, that the viewed event was logged, and that the counter is at its maximum.
     */
    private void assertUnlockedSavedAndOpened() {
        assertFalse(gallery.galleryItems.get(golem).locked);
        assertEquals(Collections.singleton("Голем"),
                gallery.getSharedPreferences("Reward 1.0", 0).getStringSet("nameRewardSave", null));
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals("Голем", intent.getStringExtra("nameFolder"));
        assertTrue(AppDriver.events().contains("Просмотрено(Голем)"));
        assertEquals(gallery.maxInterstitialCount, gallery.interstitialCounter);
    }

    @Test
    public void aWatchedAdMobAdUnlocksSavesAndOpensTheFolder() {
        // Makes the AdMob rewarded ad report being watched to the end.
        com.google.android.gms.ads.rewarded.RewardedAd.watchedToEnd = true;
        startGallery();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.events().contains("Вознаграждение: Да(Голем)"));
        assertUnlockedSavedAndOpened();
    }

    @Test
    public void aWatchedYandexAdUnlocksSavesAndOpensTheFolder() {
        RewardedAd.watchedToEnd = true;
        Locale.setDefault(new Locale("ru", "RU"));
        startGallery();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertUnlockedSavedAndOpened();
        // After a reward the Yandex rewarded ad is loaded again.
        assertTrue(gallery.rewardedAd.isLoaded());
    }

    @Test
    public void declineReportsNoAndClosesTheDialog() {
        startGallery();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(AppDriver.events().contains("Вознаграждение: Нет(Голем)"));
        // Declining closes the dialog and keeps the lock.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        assertTrue(gallery.galleryItems.get(golem).locked);
    }

    @Test
    public void anAdNotWatchedToTheEndLeavesTheFolderLockedOnBothPaths() {
        // Both paths run in one test, and the gallery is restarted each round. The language stays
        // "ru" while the country changes.
        for (String country : new String[]{"US", "RU"}) {
            Locale.setDefault(new Locale("ru", country));
            startGallery();
            // Calls the positive listener directly, without the tap or the dialog.
            gallery.new RewardClickListener(golem).onClick(null, DialogInterface.BUTTON_POSITIVE);
            assertTrue(gallery.galleryItems.get(golem).locked);
            assertTrue(AppDriver.events().contains("Не просмотрено(Голем)"));
            assertNull(shadowOf(gallery).getNextStartedActivity());
        }
    }

    @Test
    public void withNoAdLoadedOnlyTheToastShows() {
        startGallery();
        // With no AdMob ad, the positive answer only shows the toast.
        gallery.rewardedHelper.rewardedAd = null;
        gallery.new RewardClickListener(golem).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(gallery.getString(R.string.toast), ShadowToast.getTextOfLatestToast());

        Locale.setDefault(new Locale("ru", "RU"));
        startGallery();
        // A RewardedAd that was never loaded makes the Yandex path show the toast too, bringing
        // the count to 2.
        gallery.rewardedAd = new RewardedAd(gallery);
        gallery.new RewardClickListener(golem).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(gallery.galleryItems.get(golem).locked);
    }
}
