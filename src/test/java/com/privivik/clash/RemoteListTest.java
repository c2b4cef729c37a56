/*
 * Robolectric tests cover the remote tile list. It comes from a CSV served by the local content
 * server and is appended after the asset tiles, with each tile locked or not, loaded once across
 * pause and resume. The tests also cover failure with no server and failure caused by one short
 * line. Outcomes are read back as analytics events through awaitRemoteList, which idles the main
 * looper. The first test orders the background download with CountDownLatches on AsyncTask's
 * serial executor, so the list can be checked before and after the download lands.
 */
package com.privivik.clash;

import static com.privivik.clash.AppDriver.awaitRemoteList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.privivik.clash.activity.ButtonActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.privivik.clash.adapter.GalleryAdapter;
import com.privivik.clash.helper.ViewedNames;
import com.privivik.clash.helper.RemoteListTask;
import com.privivik.clash.model.GalleryItem;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void remoteTilesFollowTheAssetTilesLockedAsTheFileSaysAndLoadOnce() throws Exception {
        // Giant is added to the viewed names before the load; it appears unlocked in the expected
        // list.
        ViewedNames.viewedNames.add("Giant");
        try (ContentServer server = ContentServer.start()) {
            // the download waits for the gate, so that setup's looper can't append it; then the
            // shown list waits for the main thread
            CountDownLatch gate = new CountDownLatch(1), downloaded = new CountDownLatch(1);
            // This blocks the serial executor, so the task started in setup cannot run until the
            // gate opens.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> { try { gate.await(); } catch (InterruptedException e) { } });
            ActivityController<ButtonActivity> controller = Robolectric.buildActivity(ButtonActivity.class).setup();
            // A reference to the live list, which grows once the download is delivered.
            List<GalleryItem> items = controller.get().galleryItems;
            gate.countDown();
            // Queued behind the download, so its countdown means the background work has finished.
            // The size is still 4 because delivery waits for the main looper.
            AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
            downloaded.await();
            assertEquals(4, items.size());
            // Idling until LOADED appears also delivers the new tiles.
            assertEquals(AppDriver.LOADED, awaitRemoteList(0));
            StringBuilder remote = new StringBuilder();
            int ads = 0;
            // Remote tiles start at index 4, after the asset tiles and the first ad.
            for (GalleryItem item : items.subList(4, items.size())) {
                // Ad slots are counted apart. Locked names get a "*" suffix.
                if (item.isResource) ads++;
                else remote.append(item.name).append(item.locked ? "* " : " ");
            }
            assertTrue(ads >= 1);
            assertEquals("Knight* Witch Giant Wizard Dragon* Miner Rider* Skeleton Goblin* Princess ", remote.toString());
            GalleryItem knight = items.get(AppDriver.position(controller.get(), "Knight"));
            assertEquals("https://images.example/ImageDraw/Clash/Knight/00.png", knight.uri.toString());
            // folderName holds the ";"-separated form that ImageTest opens as a remote folder.
            assertEquals("1;Knight;01.png;00.png", knight.folderName);

            int size = items.size();
            // Earlier events are skipped, so the first LOADED is not picked up again.
            int from = AppDriver.events().size();
            // A second resume reports ALREADY and adds no tiles.
            controller.pause().resume();
            assertEquals(AppDriver.ALREADY, awaitRemoteList(from));
            assertEquals(size, items.size());
        }
    }

    @Test
    public void withTheServerDownOnlyTheAssetTilesStay() {
        // No ContentServer runs here, so the request fails.
        ButtonActivity gallery = Robolectric.buildActivity(ButtonActivity.class).setup().get();
        assertEquals(AppDriver.FAILED, awaitRemoteList(0));
        assertEquals(4, gallery.galleryItems.size());
    }

    @Test
    public void aShortLineAddsNoTilesAndMovesTheAdSlot() throws Exception {
        // The file sits under the root the server is started with, at ImageDraw/ContentClash.csv.
        Path csv = folder.getRoot().toPath().resolve("ImageDraw/ContentClash.csv");
        Files.createDirectories(csv.getParent());
        StringBuilder lines = new StringBuilder();
        // Fourteen well-formed three-field lines, then a one-field line.
        for (int i = 0; i < 14; i++) lines.append("0;Name").append(i).append(";00.png\n");
        Files.writeString(csv, lines + "short\n");
        ArrayList<GalleryItem> items = new ArrayList<>();
        // Starting at 100, far outside the expected range, shows that the task reassigns
        // nextAdIndex.
        GalleryItem.nextAdIndex = 100;
        try (ContentServer server = ContentServer.start(folder.getRoot().toPath())) {
            // The task runs directly with a fresh list and adapter, with no activity.
            new RemoteListTask(items, new GalleryAdapter(RuntimeEnvironment.getApplication(), items)).execute();
            assertEquals(AppDriver.FAILED, awaitRemoteList(0));
        }
        // The short line fails the whole list, and none of the 14 good lines is kept.
        assertEquals(0, items.size());
        // nextAdIndex ends between 24 and 27 even though no tiles were added.
        assertTrue(GalleryItem.nextAdIndex >= 24 && GalleryItem.nextAdIndex <= 27);
    }
}
