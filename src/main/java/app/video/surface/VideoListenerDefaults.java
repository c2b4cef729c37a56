/*
 * Empty default bodies for d_2, each taking the d_2 instance first; they read nothing and return
 * at once, so a d_2 that delegates here ignores the event.
 */
package app.video.surface;

import android.view.Surface;

import com.yandex.mobile.ads.exo.Format;
import com.yandex.mobile.ads.exo.video.d_2;
import com.yandex.mobile.ads.impl.ug;

/**
 * Defaults for d_2 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class VideoListenerDefaults {

    public static void $default$b(d_2 listener, Format format) {

    }

    public static void $default$b(d_2 listener, String name, long time, long duration) {

    }

    public static void $default$b(d_2 listener, ug info) {

    }

    /**
     * Same parameter list as jb1's onVideoSizeChanged default in RenderListenerDefaults; only the
     * listener type tells the two apart.
     */
    public static void $default$onVideoSizeChanged(d_2 listener, int width, int height, int rotation, float ratio) {

    }

    public static void $default$a(d_2 listener, int count, long time) {

    }

    public static void $default$d(d_2 listener, ug info) {

    }

    /**
     * A null Surface is accepted like any other value, since the body never touches it.
     */
    public static void $default$a(d_2 listener, Surface surface) {

    }

}
