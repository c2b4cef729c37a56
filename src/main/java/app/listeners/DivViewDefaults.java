package app.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.kj;
import com.yandex.mobile.ads.impl.qo;
import com.yandex.mobile.ads.impl.uk;

import h.m.c.j;

/**
 * Defaults for qo that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class DivViewDefaults {

    /**
     * Only the null checks run. A null divView or div throws, and a non-null pair has no effect.
     */
    public static void $default$a(qo listener, kj divView, uk div) {
        j.e(divView, "divView");
        j.e(div, "div");
    }

    /**
     * The same null checks as above, and the view is checked too.
     */
    public static void $default$c(qo listener, kj divView, View view, uk div) {
        j.e(divView, "divView");
        j.e(view, "view");
        j.e(div, "div");
    }

}
