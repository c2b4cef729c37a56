package app.listeners;

import com.yandex.mobile.ads.impl.zx;

/**
 * Zero value provider.
 */
public final class ZeroDefaults {

    /**
     * Always provides zero value (0).
     */
    public static int $default$b(zx provider) {
        // Returns 0 for every provider, including null.
        return 0;
    }

}
