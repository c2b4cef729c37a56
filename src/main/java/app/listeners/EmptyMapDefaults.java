package app.listeners;

import com.yandex.mobile.ads.impl.ng;

import java.util.Collections;
import java.util.Map;

/**
 * Empty map for ng provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class EmptyMapDefaults {

    /**
     * The map returned is empty and cannot be modified, so callers must not add entries to it.
     */
    public static Map $default$b(ng resolver) {
        return Collections.emptyMap();
    }

}
