package com.privivik.clash.model;

import android.net.Uri;

public class GalleryItem {
    public String name;
    public Uri uri;
    public boolean locked;
    public String folderName;
    public boolean isResource = false;


    public GalleryItem(String name, Uri uri, String csvLine, boolean locked) {
        this.name = name;
        this.uri = uri;
        this.locked = locked;
        this.folderName = csvLine;
    }

    /**
     * On a resource tile name and folderName stay null and locked stays false.
     */
    public GalleryItem(int intRes) {
        this.isResource = true;
        this.uri = Uri.parse("android.resource://com.privivik.clash/" + intRes);
    }

    public static int itemWidth = 200;
    public static int itemHeight = 200;
    /**
     * The list count at which RemoteListTask inserts the next ad tile. It starts at 0 until
     * assigned.
     */
    public static int nextAdIndex;
}
