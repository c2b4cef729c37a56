/*
 * Builds a de0 by returning a new io$a on every call; newSource forwards its arguments to
 * createSource, so both methods give distinct, unshared instances.
 */
package app.listeners;

import com.yandex.mobile.ads.impl.de0;
import com.yandex.mobile.ads.impl.et;
import com.yandex.mobile.ads.impl.io$a;
import com.yandex.mobile.ads.impl.kj;

/**
 * Creates de0 instances.
 */
public final class MediaSourceFactories {

    public static de0 createSource(kj div2View, String name, et typefaceProvider) {
        return new io$a();
    }

    public static de0 newSource(kj div2View, String name, et typefaceProvider) {
        return createSource(div2View, name, typefaceProvider);
    }

}
