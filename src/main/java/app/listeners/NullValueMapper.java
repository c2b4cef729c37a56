package app.listeners;

import com.yandex.mobile.ads.impl.mb;

/**
 * Maps any string to {@code null}.
 */
public final class NullValueMapper implements mb {

    /**
     * Shared instance, since the mapper holds no state.
     */
    public static final NullValueMapper INSTANCE = new NullValueMapper();

    @Override
    public final Object b(String key) {
        // This call still rejects a null key through Intrinsics.checkNotNullParameter before null is returned.
        StringParserDefaults.parse(key);
        return null;
    }

}
