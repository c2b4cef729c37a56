package app.listeners;

import com.yandex.mobile.ads.impl.jr0;

/**
 * Defaults for jr0 that provides the default
 * implementations for its methods.
 */
public final class ExceptionHandlerDefaults {

    /**
     * Empty body, so a warning passed here is dropped.
     */
    public static void reportWarning(Exception exception) {

    }

    public static void reportFatal(Exception exception) {

    }

    /**
     * A fatal exception is dropped as well, since reportFatal does nothing.
     */
    public static void handleFatal(Exception e) {
        reportFatal(e);
    }

    public static void handleWarning(Exception e) {
        reportWarning(e);
    }

    /**
     * The message is dropped; only the exception reaches handler.c.
     */
    public static void $default$a(jr0 handler, Exception e, String message) {
        handler.c(e);
    }

}
