package app.listeners;

import com.yandex.mobile.ads.impl.kj;
import com.yandex.mobile.ads.impl.qv;

/**
 * Defaults for qv that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class ContextDefaults {

    /**
     * Empty body, so a delegating qv ignores the kj it is given.
     */
    public static void $default$a(qv listener, kj view) {

    }

}
