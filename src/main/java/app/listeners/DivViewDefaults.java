/*
 * Empty default bodies for qo that still reject nulls: each method checks its kj, uk and, where
 * present, View argument through Kotlin's Intrinsics and otherwise does nothing.
 */
package app.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.kj;
import com.yandex.mobile.ads.impl.qo;
import com.yandex.mobile.ads.impl.uk;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defaults for qo that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class DivViewDefaults {

    public static void $default$a(qo listener, kj divView, uk div) {
        // A null argument makes checkNotNullParameter throw, naming the parameter, before the
        // method returns; the qo listener itself is never checked.
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(div, "div");
    }

    public static void $default$c(qo listener, kj divView, View view, uk div) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(div, "div");
    }

}
