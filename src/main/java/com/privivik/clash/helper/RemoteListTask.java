package com.privivik.clash.helper;

import android.net.Uri;
import android.os.AsyncTask;

import com.privivik.clash.R;
import com.yandex.metrica.YandexMetrica;

import com.privivik.clash.adapter.GalleryAdapter;
import com.privivik.clash.model.GalleryItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;

/**
 * Downloads the remote CSV off the main thread into loadedItems, one tile per line with ad tiles
 * mixed in, and appends them to the shown list on the main thread. The result is 0 when loaded, 1
 * when skipped and 2 on any exception.
 */
public class RemoteListTask extends AsyncTask<String, Void, Integer> {

    public GalleryAdapter adapter;
    public boolean isFreshLoad;
    public ArrayList<GalleryItem> imageItems;
    /**
     * This list is filled only in doInBackground and read only in onPostExecute. The shown list is
     * therefore changed only on the main thread.
     */
    public final ArrayList<GalleryItem> loadedItems = new ArrayList<>();

    public RemoteListTask(ArrayList<GalleryItem> imageItems, GalleryAdapter adapter) {
        this.imageItems = imageItems;
        this.adapter = adapter;
    }

    @Override
    public void onPreExecute() {
        // the remote list is only appended while just the first 12 items are present
        isFreshLoad = imageItems.size() <= 12;
    }

    @Override
    public Integer doInBackground(String... params) {
        try {
            // The URL is fixed, and params is never read.
            URL url = new URL("https://images.example/ImageDraw/ContentClash.csv");
            URLConnection connection = url.openConnection();
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // isFreshLoad was set in onPreExecute before this method runs. The list size it was
            // based on can change in between.
            if (isFreshLoad) {
                // The count starts at the current list size, so the items already present count
                // toward the first ad slot. It does not advance on a line that gets an ad.
                int adCheckIndex = imageItems.size();
                String csvItem;
                while ((csvItem = bufferedReader.readLine()) != null) {
                    // Field 0 is the lock flag ("1" means locked), field 1 is the name and folder,
                    // and the last field is the file name. A line with fewer than two fields
                    // throws, which gives result 2.
                    String[] parts = csvItem.split(";");
                    // an ad tile goes in once the count reaches the next ad slot
                    if (adCheckIndex >= GalleryItem.nextAdIndex) {
                        loadedItems.add(new GalleryItem(R.drawable.ad_icon));
                        // nextInt(4) gives 0..3, so the next ad slot moves 12 to 15 positions
                        // further on.
                        GalleryItem.nextAdIndex += 12 + new Random().nextInt(4);
                    } else {
                        adCheckIndex++;
                    }
                    loadedItems.add(new GalleryItem(
                            parts[1],
                            Uri.parse("https://images.example/ImageDraw/Clash/" + parts[1] + "/" + parts[parts.length - 1]),
                            csvItem,
                            parts[0].equals("1")));
                    // A locked item opens if its name is already in ViewedNames.
                    if (loadedItems.get(loadedItems.size() - 1).locked)
                        loadedItems.get(loadedItems.size() - 1).locked = ViewedNames.isNotViewed(parts[1]);
                }
                bufferedReader.close();
            } else {
                bufferedReader.close();
                return 1;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }


    @Override
    public void onPostExecute(Integer result) {
        switch (result) {
            case 0:
                YandexMetrica.reportEvent("Изображения загружены");
                // Loaded tiles go after whatever the list holds at this moment.
                imageItems.addAll(loadedItems);
                break;
            case 1:
                YandexMetrica.reportEvent("Изображения уже загружены");
                // Returns before notifyDataSetChanged because the list was not touched.
                return;
            case 2:
                YandexMetrica.reportEvent("Ошибка загрузки изображений");
                // A failed load adds none of its tiles; the list is cut back to its first 12 items
                // and the ad slot is reset to 24..27.
                while (imageItems.size() > 12) {
                    // Removing index 12 repeatedly keeps items 0 to 11 in their order.
                    imageItems.remove(12);
                }
                // The background loop may already have advanced nextAdIndex, so it is reset here.
                // Tiles read before the exception stay in loadedItems and are never added.
                GalleryItem.nextAdIndex = new Random().nextInt(4) + 24;
                break;
            default:
                return;
        }
        // Runs after either an append or a trim, since both change the list.
        adapter.notifyDataSetChanged();
    }
}
