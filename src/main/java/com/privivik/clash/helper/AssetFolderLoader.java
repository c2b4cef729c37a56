package com.privivik.clash.helper;

import android.content.res.AssetManager;

import java.io.IOException;

public class AssetFolderLoader {

    public final String[] lockedFolders = {"Варвар2", "Голем", "и т.д."};

    public final AssetManager assetManager;
    public String[] folderNames;

    /**
     * folderNames stays null if listing the "content" asset folder throws, so callers must
     * allow for null.
     */
    public AssetFolderLoader(AssetManager assets) {
        this.assetManager = assets;
        String[] contentFolders = null;
        try {
            contentFolders = assets.list("content");
        } catch (IOException ignored) {
        }
        this.folderNames = contentFolders;
    }
}
