package app.listeners;

import com.yandex.mobile.ads.impl.ra;

/**
 * Defaults for ra.f_2 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class ErrorReportDefaults {

    /**
     * Empty body, so a report sent through the default is dropped.
     */
    public static void $default$a(ra.f_2 listener) {

    }

}
