package app.listeners;

import com.yandex.mobile.ads.impl.e60;

import java.util.concurrent.TimeUnit;

/**
 * Defaults for e60 that provides the default
 * implementations for its methods.
 */
public final class TimedSenderDefaults {

    /**
     * Widens the int i to long and passes every other argument through in the same order.
     */
    public static void $default$a(e60 sender, String url, long contentLength, long timeout, long period, TimeUnit timeUnit, int i) {
        sender.a(url, contentLength, timeout, period, timeUnit, (long) i);
    }

}
