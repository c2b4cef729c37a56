/*
 * Taps gallery tiles through AppDriver and checks what each tap leads to: the folder handed to the
 * started image activity, the gallery's interstitial counter, and whether a reward dialog is
 * showing. Each test builds a fresh gallery after setUp's AppDriver.reset().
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
import com.privivik.clash.activity.ImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TapTest {
    private ButtonActivity gallery;

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    /** Taps the folder's tile and returns the folder that the started activity was given. */
    private String tap(String name) {
        AppDriver.tap(gallery.recyclerView.findViewHolderForAdapterPosition(AppDriver.position(gallery, name)).itemView);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started; null means the tap started no activity.
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("nameFolder");
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A dialog that is no longer showing is treated as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void tapsOpenTheirFoldersAndTheThirdAlsoOffersTheReward() {
        gallery = AppDriver.startGallery();
        assertEquals("Лучник", tap("Лучник"));
        assertEquals("Лучник", tap("Лучник"));
        assertNull(dialog());
        // Two taps leave the counter at 1 with no dialog; the third raises it to
        // maxInterstitialCount and both opens the folder and shows the dialog.
        assertEquals(1, gallery.interstitialCounter);
        assertEquals("Лучник", tap("Лучник"));
        assertEquals(gallery.maxInterstitialCount, gallery.interstitialCounter);
        AlertDialog dialog = dialog();
        assertEquals(gallery.getString(R.string.title_dialog), shadowOf(dialog).getTitle().toString());
        assertEquals(gallery.getString(R.string.buttonOK), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(gallery.getString(R.string.buttonNO), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void inRussiaEveryTapSkipsTheCountdown() {
        // The default locale is set before startGallery so the gallery is built under it; then
        // every tap opens the folder and logs one "Пропускаем" event, and no dialog appears.
        Locale.setDefault(new Locale("ru", "RU"));
        gallery = AppDriver.startGallery();
        for (int i = 0; i < 3; i++) assertEquals("Лучник", tap("Лучник"));
        assertNull(dialog());
        assertEquals(3, gallery.interstitialCounter);
        assertEquals(3, AppDriver.events().stream().filter("Пропускаем"::equals).count());
    }

    @Test
    public void withTheYesFlagADueTapOffersTheRewardAtOnce() {
        gallery = AppDriver.startGallery();
        // commit() writes the flag synchronously, and the counter is set to 1 before the tap; that
        // tap starts no activity and shows the reward dialog while the gallery stays open.
        gallery.getSharedPreferences("activity", 0).edit().putBoolean("Yes", true).commit();
        gallery.interstitialCounter = 1;
        assertNull(tap("Лучник"));
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(gallery.getString(R.string.okIsEnableAd), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void aLockedFolderOffersTheRewardAndDoesNotOpen() {
        gallery = AppDriver.startGallery();
        // Tapping the locked folder starts nothing and shows the reward dialog, and the counter
        // reads 3 after this single tap.
        assertNull(tap("Голем"));
        assertEquals(gallery.getString(R.string.okIsEnableAd), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(3, gallery.interstitialCounter);
    }
}
