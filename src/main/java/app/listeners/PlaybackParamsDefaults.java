package app.listeners;

import com.yandex.mobile.ads.impl.f11;

/**
 * Defaults for f11.b that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class PlaybackParamsDefaults {

    /**
     * Both overloads ignore their argument, so a null Float is accepted as well.
     */
    public static void $default$a(f11.b listener, Float value) {

    }

    public static void $default$a(f11.b listener, float value) {

    }

}
