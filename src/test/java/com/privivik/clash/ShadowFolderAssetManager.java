package com.privivik.clash;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Robolectric lists asset folders recursively ("Folder/00.png") where Android lists their direct
 * entries ("Folder"): this keeps each entry's first path segment once. It fixes the host, not the app.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class ShadowFolderAssetManager extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 34)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        // A path that cannot be listed stays null.
        if (entries == null) {
            return null;
        }
        // LinkedHashSet drops repeats but keeps the order of the recursive listing.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String entry : entries) {
            // "Folder/00.png" gives "Folder"; an entry with no slash stays whole.
            names.add(entry.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
