package app.listeners;

import com.yandex.mobile.ads.impl.zx;

/**
 * Value provider which always provides zero value (0).
 */
public final class ZeroValueProvider implements zx {

    /**
     * Shared instance, since the provider holds no state.
     */
    public static final ZeroValueProvider INSTANCE = new ZeroValueProvider();

    @Override
    public int b() {
        return ZeroDefaults.$default$b(this);
    }

}
