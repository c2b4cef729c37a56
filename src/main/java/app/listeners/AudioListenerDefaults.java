/*
 * Static empty bodies that a d9 implementation can delegate to for any overload it leaves
 * unimplemented; each returns at once without reading the listener or its arguments, so delegating
 * means not reacting.
 */
package app.listeners;

import com.yandex.mobile.ads.exo.Format;
import com.yandex.mobile.ads.impl.d9;
import com.yandex.mobile.ads.impl.ug;

/**
 * Defaults for d9 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class AudioListenerDefaults {

    public static void $default$a(d9 listener, int sessionId) {

    }

    public static void $default$a(d9 listener, ug info) {

    }

    public static void $default$c(d9 listener, ug info) {

    }

    public static void $default$a(d9 listener, Format format) {

    }

    public static void $default$a(d9 listener, String name, long time, long duration) {

    }

    /**
     * This overload and the String one above take the same long pair, so the static type of the
     * second argument decides which runs.
     */
    public static void $default$a(d9 listener, int value, long first, long second) {

    }
}
