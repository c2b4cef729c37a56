package com.privivik.clash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.privivik.clash.activity.ButtonActivity;
import com.privivik.clash.activity.SplashActivity;
import com.yandex.metrica.YandexMetrica;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as Robolectric hosts it: the start class and the tests share it. */
public final class AppDriver {
    /**
     * These must equal the event names RemoteListTask reports. outcome() matches on them exactly.
     */
    public static final String LOADED = "Изображения загружены";
    public static final String FAILED = "Ошибка загрузки изображений";
    public static final String ALREADY = "Изображения уже загружены";

    private AppDriver() {
    }

    /** Clears what the app and the ad stand-ins keep in static fields between tests. */
    public static void reset() {
        com.privivik.clash.helper.ViewedNames.viewedNames.clear();
        // Zero here means the first remote line gets an ad tile unless the app assigns the index
        // first.
        com.privivik.clash.model.GalleryItem.nextAdIndex = 0;
        com.google.android.gms.ads.rewarded.RewardedAd.watchedToEnd = false;
        com.yandex.mobile.ads.rewarded.RewardedAd.watchedToEnd = false;
        // US keeps a test that does not set the locale outside Russia.
        java.util.Locale.setDefault(java.util.Locale.US);
    }

    /** Launches the launcher activity and follows it into the gallery, laid out and visible. */
    public static ButtonActivity startGallery() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(ButtonActivity.class, next).setup().get();
    }

    /** The position of the named folder's tile in the gallery. */
    public static int position(ButtonActivity gallery, String name) {
        for (int i = 0; i < gallery.galleryItems.size(); i++) {
            if (name.equals(gallery.galleryItems.get(i).name)) return i;
        }
        throw new AssertionError(name);
    }

    /** Runs the main looper, while background work (the remote list, Glide) goes on, until done. */
    public static boolean idleUntil(BooleanSupplier done) {
        // At most 500 rounds with 20 ms sleeps, which is about 10 seconds. A timeout returns false
        // instead of throwing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop keeps going.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Runs the main looper for about a second, so that pictures loading in the background arrive. */
    public static void settle() {
        int[] rounds = {0};
        // The condition only counts rounds. It ends on round 50 after 49 sleeps, about 0.98 s.
        idleUntil(() -> ++rounds[0] >= 50);
    }

    /** The analytics events reported so far, oldest first. */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(YandexMetrica.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    /** Waits for the remote list's outcome among the events from index from on, and returns it. */
    public static String awaitRemoteList(int from) {
        idleUntil(() -> outcome(from) != null);
        return outcome(from);
    }

    private static String outcome(int from) {
        List<String> events = events();
        // Math.min keeps subList valid when from is past the current number of events.
        for (String event : events.subList(Math.min(from, events.size()), events.size())) {
            if (event.equals(LOADED) || event.equals(FAILED) || event.equals(ALREADY)) {
                return event;
            }
        }
        return null;
    }

    /** A single tap in the middle of the view, sent to its parent as a finger would. */
    public static void tap(View child) {
        // The events go to the parent, so its touch handling sees them. x and y are in the
        // parent's coordinates, taken from getLeft and getTop.
        View parent = (View) child.getParent();
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down, well under the long-press timeout, so it
        // counts as a tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
