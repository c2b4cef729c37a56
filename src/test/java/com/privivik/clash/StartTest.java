/*
 * Drives the launch path under Robolectric: the splash screen is set up, must start the gallery
 * activity and finish, and the gallery built from that same intent must show one ad tile among its
 * first four items.
 */
package com.privivik.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privivik.clash.activity.ButtonActivity;
import com.privivik.clash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.privivik.clash.model.GalleryItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheGalleryOfTheAssetFoldersWithAnAdTile() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ButtonActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        ButtonActivity gallery = Robolectric.buildActivity(ButtonActivity.class, next).setup().get();
        int ads = 0;
        StringBuilder names = new StringBuilder();
        // subList(0, 4) throws if the gallery holds fewer than four items; among those four,
        // resource items count as ads and every other item appends its name and a space, which is
        // why the expected string ends with a space.
        for (GalleryItem item : gallery.galleryItems.subList(0, 4)) {
            if (item.isResource) ads++; else names.append(item.name).append(' ');
        }
        assertEquals(1, ads);
        assertEquals("Варвар2 Голем Лучник ", names.toString());
    }
}
