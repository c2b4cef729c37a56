package app.listeners;

import com.yandex.mobile.ads.impl.kr0;
import com.yandex.mobile.ads.impl.y10;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defaults for y10 that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class NonNullErrorDefaults {

    /**
     * A null error throws through Intrinsics.checkNotNullParameter, and any other error is ignored.
     */
    public static void $default$a(y10 handler, kr0 error) {
        Intrinsics.checkNotNullParameter(error, "e");
    }

}
