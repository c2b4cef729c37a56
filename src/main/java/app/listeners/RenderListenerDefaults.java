package app.listeners;

import com.yandex.mobile.ads.impl.jb1;

/**
 * Defaults for jb1 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class RenderListenerDefaults {

    /**
     * Each method here ignores its arguments, so a jb1 that delegates to them reacts to no render
     * event.
     */
    public static void $default$onVideoSizeChanged(jb1 listener, int width, int height, int rotation, float ratio) {

    }

    public static void $default$onSurfaceSizeChanged(jb1 listener, int width, int height) {

    }

    public static void $default$onRenderedFirstFrame(jb1 listener) {

    }

}
