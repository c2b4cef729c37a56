/*
 * Drives the app inside Robolectric from system properties and prints what it sees. It may switch
 * the default locale and store the saved set of unlocked names. It starts a ContentServer unless
 * that is turned off, opens the gallery through AppDriver and prints its tiles. For each tap
 * position it scrolls to the tile, taps it, reports the started activity and any reward dialog,
 * and answers the dialog when asked. If the first tap opens an activity, ImageActivity is built
 * with that intent, paged through and screenshotted. The server is closed in finally, so a failing
 * step still stops it.
 */
package com.privivik.clash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privivik.clash.activity.ButtonActivity;
import com.privivik.clash.activity.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Locale;

import com.privivik.clash.model.GalleryItem;
import server.ContentServer;

/**
 * Starts the app the way it runs here: Robolectric hosts it (README). Not a test: it runs only
 * when named. Settings: -Dcountry=RU (the display country), -Dserver=off (no content server),
 * -Dunlock=Name,... (folders unlocked earlier), -Dtaps=0,1,... (tiles to tap in turn) and
 * -Danswer=yes|no (the reward dialog's button to press).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set before the gallery starts, so everything it creates sees this default.
        if ("RU".equals(System.getProperty("country"))) {
            Locale.setDefault(new Locale("ru", "RU"));
        }
        String unlock = System.getProperty("unlock", "");
        if (!unlock.isEmpty()) {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            // Stored before the gallery starts. split(",") keeps spaces, so "A, B" stores " B"
            // with a leading space.
            context.getSharedPreferences("Reward 1.0", 0).edit()
                    .putStringSet("nameRewardSave", new HashSet<>(java.util.Arrays.asList(unlock.split(",")))).apply();
        }
        // Null when -Dserver=off; the finally block checks for this.
        ContentServer server = "off".equals(System.getProperty("server")) ? null : ContentServer.start();
        try {
            ButtonActivity gallery = AppDriver.startGallery();
            System.out.println("Remote list: " + AppDriver.awaitRemoteList(0));
            AppDriver.settle();
            System.out.println("Gallery (" + gallery.galleryItems.size() + " tiles):");
            for (int i = 0; i < gallery.galleryItems.size(); i++) {
                GalleryItem item = gallery.galleryItems.get(i);
                System.out.println("  " + i + ": " + (item.isResource ? "[ad]" : item.name + (item.locked ? " (locked)" : "")));
            }
            screenshot(gallery, "gallery");

            String taps = System.getProperty("taps", "");
            // Without the isEmpty check, split would yield one empty string and parseInt would
            // throw.
            String[] positions = taps.isEmpty() ? new String[0] : taps.split(",");
            for (int i = 0; i < positions.length; i++) {
                // trim accepts "0, 1"; a non-number throws NumberFormatException and ends the run.
                int position = Integer.parseInt(positions[i].trim());
                gallery.recyclerView.scrollToPosition(position);
                // scrollToPosition only requests a layout, so the holder may not exist until the
                // looper has run.
                AppDriver.idleUntil(() -> gallery.recyclerView.findViewHolderForAdapterPosition(position) != null);
                AppDriver.tap(gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView);
                // getNextStartedActivity removes the intent, so the later check sees only what the
                // dialog answer started.
                Intent opened = shadowOf(gallery).getNextStartedActivity();
                System.out.println("Tap on " + position + ": opens "
                        + (opened == null ? "nothing" : opened.getComponent().getShortClassName() + " with " + opened.getStringExtra("nameFolder")));
                // getLatestDialog can return an earlier tap's dialog; isShowing skips those
                // already dismissed.
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  reward dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
                    String answer = System.getProperty("answer", "");
                    if (!answer.isEmpty()) {
                        // "yes" presses the positive button; any other non-empty value presses the
                        // negative one.
                        dialog.getButton("yes".equals(answer) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                        AppDriver.settle();
                        Intent afterAd = shadowOf(gallery).getNextStartedActivity();
                        System.out.println("  answered " + answer + (afterAd == null ? "" : ": opens " + afterAd.getStringExtra("nameFolder")));
                    }
                    // Dismissed whether or not it was answered, so the next tap's isShowing check
                    // skips it.
                    dialog.dismiss();
                }
                if (opened != null && i == 0) {
                    // Robolectric records started activities without launching them, so the
                    // activity is built here from the recorded intent.
                    ImageActivity image = Robolectric.buildActivity(ImageActivity.class, opened).setup().get();
                    AppDriver.settle();
                    StringBuilder pages = new StringBuilder(image.counterText.getText());
                    // Clicks next, next and prev, appending the counter text after each click to
                    // the one read before.
                    for (View button : new View[]{image.nextButton, image.nextButton, image.prevButton}) {
                        button.performClick();
                        pages.append(button == image.nextButton ? " next " : " prev ").append(image.counterText.getText());
                    }
                    System.out.println("  pages: " + pages);
                    AppDriver.settle();
                    screenshot(image, "image");
                }
            }
            System.out.println("Analytics events: " + AppDriver.events());
        } finally {
            if (server != null) {
                server.close();
            }
        }
    }

    /**
     * createBitmap throws if the decor view's width or height is 0, so the activity must already
     * be laid out.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates target/start if needed. PNG is lossless, so the quality value of 100 has no
        // effect.
        Files.createDirectories(Paths.get("target", "start"));
        try (OutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start/" + name + ".png");
    }
}
