/*
 * Robolectric tests cover the image viewer. They check paging through a folder with the prev/next
 * buttons and the counter, keeping the page across recreation, and loading a remote folder from
 * the local content server. They also check the order of asset picture paths, the down-scaling
 * Glide transformation, and pinch-zoom and drag on the photo view. open runs the main looper until
 * Glide has set a drawable, so checks see a loaded picture. Glide is torn down after each test so
 * its static instance starts fresh in the next one.
 */
package com.privivik.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.privivik.clash.activity.ImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.privivik.clash.helper.ImagePaths;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Builds the screen with the folder as the "nameFolder" extra, then idles until a drawable
     * appears. idleUntil gives up after 500 rounds, and the drawable may then still be null.
     */
    private static ActivityController<ImageActivity> open(String nameFolder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("nameFolder", nameFolder);
        ActivityController<ImageActivity> controller = Robolectric.buildActivity(ImageActivity.class, intent).setup();
        AppDriver.idleUntil(() -> controller.get().photoView.getDrawable() != null);
        return controller;
    }

    /**
     * Joins the counter text with the visible buttons, for example "3/11 prev next". A hidden
     * button simply leaves its word out.
     */
    private static String page(ImageActivity screen) {
        return screen.counterText.getText() + (screen.prevButton.getVisibility() == View.VISIBLE ? " prev" : "")
                + (screen.nextButton.getVisibility() == View.VISIBLE ? " next" : "");
    }

    @Test
    public void anAssetFolderPagesForwardAndBackAndKeepsItsPage() {
        ActivityController<ImageActivity> controller = open("Лучник");
        ImageActivity screen = controller.get();
        // On the first page only next shows.
        assertEquals("1/11 next", page(screen));
        screen.nextButton.performClick();
        screen.nextButton.performClick();
        assertEquals("3/11 prev next", page(screen));
        screen.prevButton.performClick();
        assertEquals("2/11 prev next", page(screen));
        // Eleven pictures: 01 to 10 followed by 00, as the asset order test shows.
        assertEquals(11, screen.imagePaths.imageCount);
        // Recreation runs the save and restore of instance state. currentIndex 1 is the zero-based
        // index of page 2.
        controller.recreate();
        assertEquals(1, controller.get().currentIndex);
        assertEquals("2/11 prev next", page(controller.get()));
    }

    @Test
    public void aRemoteFolderComesFromTheContentServer() throws Exception {
        try (ContentServer server = ContentServer.start()) {
            // The remote folder name is ";"-separated: a leading number, the folder, then two file
            // names. The first URL is built from the folder and the first file, and the counter
            // shows two pictures.
            ImageActivity screen = open("1;Knight;01.png;00.png").get();
            assertEquals("https://images.example/ImageDraw/Clash/Knight/01.png", screen.imagePaths.imageUrls[0]);
            assertEquals("1/2 next", page(screen));
            // Glide decoded the served file into a bitmap.
            assertTrue(screen.photoView.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void assetPicturesRunFromOneToTenThenZero() {
        // Paths come from the asset manager in the order 01 to 10 with 00 last.
        String[] urls = new ImagePaths(RuntimeEnvironment.getApplication().getAssets(), "Лучник").imageUrls;
        assertEquals("file:///android_asset/content/Лучник/01.png", urls[0]);
        assertEquals("file:///android_asset/content/Лучник/09.png", urls[8]);
        assertEquals("file:///android_asset/content/Лучник/10.png", urls[9]);
        assertEquals("file:///android_asset/content/Лучник/00.png", urls[10]);
        // For Голем the .jpg file sits at index 1 and keeps its extension.
        assertEquals("file:///android_asset/content/Голем/00.jpg", new ImagePaths(RuntimeEnvironment.getApplication().getAssets(), "Голем").imageUrls[1]);
    }

    @Test
    public void scaleDownShrinksOnlyLargerPicturesAndEqualsAnyBitmapTransformation() {
        // ScaleDownTransformation is an inner class, so it is created through an activity
        // instance.
        ImageActivity.ScaleDownTransformation transformation = open("Лучник").get().new ScaleDownTransformation();
        Bitmap large = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // 400x200 into a 200x200 box scales by 0.5 on both axes, keeping the aspect ratio:
        // 200x100.
        Bitmap shrunk = transformation.transform(new BitmapPoolAdapter(), large, 200, 200);
        assertEquals(200, shrunk.getWidth());
        assertEquals(100, shrunk.getHeight());
        Bitmap small = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // A 100x100 bitmap already fits 200x200, so the same object comes back.
        assertSame(small, transformation.transform(new BitmapPoolAdapter(), small, 200, 200));
        // equals returns true even against a CenterCrop.
        assertTrue(transformation.equals(new CenterCrop()));
    }

    /**
     * Copies the image matrix before reading it, so the nine values are a snapshot of this moment.
     */
    private static float[] values(View view) {
        float[] values = new float[9];
        new Matrix(((android.widget.ImageView) view).getImageMatrix()).getValues(values);
        return values;
    }

    /**
     * Builds one MotionEvent from x,y pairs, giving pointer i the id i, and dispatches it to the
     * view. The down time is 0 and time is the event time.
     */
    private static void touch(View view, long time, int action, float... xy) {
        // Two floats per pointer, so four values make two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void aPinchZoomsThePictureAndADragMovesIt() {
        View photo = open("Лучник").get().photoView;
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        // MSCALE_X before any gesture is the scale that fits the picture to the view.
        float fitted = values(photo)[Matrix.MSCALE_X];

        touch(photo, 0, MotionEvent.ACTION_DOWN, x - 40, y);
        // The second finger goes down at index 1, which is encoded in the action's pointer-index
        // bits.
        touch(photo, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 40, y, x + 40, y);
        for (int step = 1; step <= 10; step++) {
            // Each step moves both fingers 10 px outward, so the span grows from 80 to 280 px, a
            // 3.5 times ratio.
            touch(photo, 10 + step * 16, MotionEvent.ACTION_MOVE, x - 40 - step * 10, y, x + 40 + step * 10, y);
        }
        touch(photo, 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 140, y, x + 140, y);
        touch(photo, 210, MotionEvent.ACTION_UP, x - 140, y);
        float zoomed = values(photo)[Matrix.MSCALE_X];
        // The check only needs more than 1.5 times the fitted scale, although the span grew 3.5
        // times.
        assertTrue(zoomed > fitted * 1.5f);

        float left = values(photo)[Matrix.MTRANS_X];
        // A one-finger drag of 50 px to the right, in 10 px steps 100 ms apart.
        touch(photo, 1000, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 5; step++) {
            touch(photo, 1000 + step * 100, MotionEvent.ACTION_MOVE, x + step * 10, y);
        }
        touch(photo, 1600, MotionEvent.ACTION_UP, x + 50, y);
        // The translation moves by more than 1 px while the scale stays put, so the drag pans
        // without zooming.
        assertNotEquals(left, values(photo)[Matrix.MTRANS_X], 1f);
        assertEquals(zoomed, values(photo)[Matrix.MSCALE_X], 0.001f);
    }
}
