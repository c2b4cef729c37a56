package app.listeners;

import com.yandex.mobile.ads.impl.ey;
import com.yandex.mobile.ads.impl.uv;
import com.yandex.mobile.ads.impl.y10;

/**
 * Defaults for ey that provides the default
 * implementations for its methods.
 */
public final class PlayerStateDefaults {

    /**
     * Card events keyed by cardId are ignored in both a and b.
     */
    public static void $default$a(ey state, String cardId) {

    }

    public static void $default$b(ey state, String cardId) {

    }

    /**
     * Passes only timeline.d() on, so a null timeline throws here.
     */
    public static void $default$a(ey state, uv timeline, boolean flag) {
        state.a(timeline.d(), flag);
    }

    /**
     * Always returns the shared y10.a instance rather than a new handler.
     */
    public static y10 $default$b(ey state) {
        return y10.a;
    }

}
