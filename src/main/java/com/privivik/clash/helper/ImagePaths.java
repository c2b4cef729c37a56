/*
 * Fills imageCount and imageUrls for one gallery entry. A name with fewer than three
 * semicolon-separated fields is treated as an asset folder under "content" and gets local file
 * URLs. Otherwise, fields from index 2 on become remote URLs under the folder named by field 1.
 * Any exception is swallowed, so the fields can stay null and 0.
 */
package com.privivik.clash.helper;

import android.content.res.AssetManager;

public class ImagePaths {

    public int imageCount;
    public String[] imageUrls;

    public ImagePaths(AssetManager assets, String nameFolder) {
        try {
            String[] params = nameFolder.split(";");
            if (params.length < 3) {
                // An empty folder makes files[0] below throw, and the catch leaves imageUrls null.
                String[] files = assets.list("content/" + nameFolder);
                imageCount = files.length;
                // The extension comes from the first listed name alone, so every file is assumed
                // to share it.
                String fileExtension = files[0].equals("00.png") ? ".png" : ".jpg";
                imageUrls = new String[imageCount];
                // the "00" file is placed last
                for (int i = 1; i <= imageCount; i++) {
                    // With 3 files the URLs are 01, 02, then 00.
                    if (i == imageCount)
                        imageUrls[i - 1] = "file:///android_asset/content/" + nameFolder + "/00" + fileExtension;
                    else if (i < 10)
                        imageUrls[i - 1] = "file:///android_asset/content/" + nameFolder + "/0" + i + fileExtension;
                    else
                        imageUrls[i - 1] = "file:///android_asset/content/" + nameFolder + "/" + i + fileExtension;
                }
            } else {
                // For "a;b;c;d" the count is 2, giving URLs for c and d under folder b.
                imageCount = params.length - 2;
                imageUrls = new String[imageCount];
                for (int i = 2; i < params.length; i++)
                    imageUrls[i - 2] = "https://images.example/ImageDraw/Clash/" + params[1] + "/" + params[i];
            }
        } catch (Exception ignored) {
        }
    }
}
