package app.listeners;

import com.yandex.mobile.ads.impl.fe0;

/**
 * Defaults for fe0 that provides the default
 * implementations for its methods.
 */
public final class FlagDefaults {

    /**
     * Always returns false, so callers that rely on the default see the flag as unset.
     */
    public static boolean $default$e(fe0 target) {
        return false;
    }

}
