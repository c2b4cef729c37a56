package app.content;

import android.content.res.AssetManager;

import java.io.IOException;

public class AssetFolderLoader {

    public final String[] categoryNames = {"Варвар2", "Голем", "и т.д."};

    public final AssetManager assets;
    public String[] contentFolders;

    /**
     * contentFolders stays null if listing the "content" asset folder throws, so callers must
     * allow for null.
     */
    public AssetFolderLoader(AssetManager assets) {
        this.assets = assets;
        String[] contentFolders = null;
        try {
            contentFolders = assets.list("content");
        } catch (IOException ignored) {
        }
        this.contentFolders = contentFolders;
    }
}
