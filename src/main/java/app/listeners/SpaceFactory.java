/*
 * Builds a Space from the kj's Context; createSpaceFor forwards its three arguments unchanged to
 * createSpace.
 */
package app.listeners;

import android.widget.Space;

import com.yandex.mobile.ads.impl.kj;
import com.yandex.mobile.ads.impl.rn;
import com.yandex.mobile.ads.impl.zn;

/**
 * Creates {@link Space} instances.
 */
public final class SpaceFactory {

    public static void createSpace(rn presenter, kj div2View, zn.a params) {
        // div2View must be non-null, since getContext is called on it.
        new Space(div2View.getContext());
    }

    public static void createSpaceFor(rn state, kj view, zn.a params) {
        createSpace(state, view, params);
    }
}
