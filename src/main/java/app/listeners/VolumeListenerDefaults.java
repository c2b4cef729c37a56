package app.listeners;

import com.yandex.mobile.ads.impl.b9;

/**
 * Defaults for b9 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class VolumeListenerDefaults {

    /**
     * Both callbacks ignore the volume, whether it comes as a float or an int.
     */
    public static void $default$onVolumeChanged(b9 listener, float volume) {

    }

    public static void $default$a(b9 listener, int volume) {

    }

}
