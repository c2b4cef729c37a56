/*
 * Robolectric tests cover the gallery grid: its four tiles built from the assets, their covers and
 * locks, unlocks saved in shared preferences clearing a lock both at start and on resume, and the
 * column count and tile width in landscape. Each test resets static state first. The helpers find
 * a tile by name through AppDriver.position, which throws AssertionError for an unknown name.
 */
package com.privivik.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privivik.clash.activity.ButtonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashSet;

import com.privivik.clash.adapter.GalleryAdapter;
import com.privivik.clash.model.GalleryItem;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    private static GalleryItem folder(ButtonActivity gallery, String name) {
        return gallery.galleryItems.get(AppDriver.position(gallery, name));
    }

    /**
     * The whole saved set is replaced by this one name, so a later call drops an earlier name.
     * commit writes synchronously, so the activity reads the new value.
     */
    private static void saveUnlocked(String name) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Reward 1.0", 0).edit()
                .putStringSet("nameRewardSave", new HashSet<>(Collections.singleton(name))).commit();
    }

    @Test
    public void galleryShowsEachFolderWithItsCoverNameAndLock() {
        ButtonActivity gallery = AppDriver.startGallery();
        // Four tiles: the three asset folders checked below plus one ad slot.
        assertEquals(4, gallery.galleryItems.size());
        // One cover is 00.png and the other 00.jpg, so the cover keeps the file's own extension.
        assertEquals("file:///android_asset/content/Варвар2/00.png", folder(gallery, "Варвар2").uri.toString());
        assertEquals("file:///android_asset/content/Голем/00.jpg", folder(gallery, "Голем").uri.toString());
        assertTrue(folder(gallery, "Варвар2").locked);
        assertTrue(folder(gallery, "Голем").locked);
        assertFalse(folder(gallery, "Лучник").locked);
        assertEquals("Лучник", folder(gallery, "Лучник").folderName);

        for (int i = 0; i < 4; i++) {
            GalleryItem item = gallery.galleryItems.get(i);
            // The cast is needed because the lookup returns the base ViewHolder type. All four
            // holders exist because setup lays out the grid.
            GalleryAdapter.MyViewHolder holder = (GalleryAdapter.MyViewHolder) gallery.recyclerView.findViewHolderForAdapterPosition(i);
            // Ad tiles hide the title with INVISIBLE, which keeps its space, rather than GONE.
            assertEquals(item.isResource ? View.INVISIBLE : View.VISIBLE, holder.titleView.getVisibility());
            assertEquals(item.locked ? View.VISIBLE : View.GONE, holder.lockView.getVisibility());
            if (!item.isResource) assertEquals(item.name, holder.titleView.getText().toString());
            assertEquals(GalleryItem.itemWidth, holder.coverView.getLayoutParams().width);
        }
        // The ad slot is one of the first min(8, 3) places.
        int ad = -1;
        // With exactly one ad tile among the four, this finds its index.
        for (int i = 0; i < 4; i++) if (gallery.galleryItems.get(i).isResource) ad = i;
        assertTrue(ad >= 0 && ad < 3);
    }

    @Test
    public void savedUnlockClearsTheLockOnStartAndOnResume() {
        saveUnlocked("Голем");
        ButtonActivity gallery = AppDriver.startGallery();
        assertFalse(folder(gallery, "Голем").locked);
        assertTrue(folder(gallery, "Варвар2").locked);

        // The second gallery is built directly, without the splash screen, so pause and resume can
        // be driven on its controller.
        ActivityController<ButtonActivity> controller = Robolectric.buildActivity(ButtonActivity.class).setup();
        controller.pause();
        // This replaces the saved set, so only Варвар2's lock is checked after resume.
        saveUnlocked("Варвар2");
        controller.resume();
        // The lock clears without recreating the activity, so resuming rereads the saved set.
        assertFalse(folder(controller.get(), "Варвар2").locked);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-land")
    public void landscapeDoublesTheColumnsAndSizesTheTilesToThem() {
        ButtonActivity gallery = AppDriver.startGallery();
        // Six columns in landscape.
        assertEquals(6, ((GridLayoutManager) gallery.recyclerView.getLayoutManager()).getSpanCount());
        int width = gallery.getResources().getDisplayMetrics().widthPixels;
        // Integer division comes first, for example a 960-pixel-wide screen gives 960 / 6 - 20 =
        // 140.
        assertEquals(width / 6 - 20, GalleryItem.itemWidth);
    }
}
