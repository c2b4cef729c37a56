/*
 * Empty default bodies for ej, one static method per overload, each taking the ej instance first
 * and then that overload's own arguments. None of them reads its arguments or touches shared
 * state, so an ej that delegates here ignores the event, and no argument, null included, causes an
 * exception.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.yandex.mobile.ads.impl.ej;
import com.yandex.mobile.ads.impl.gp;
import com.yandex.mobile.ads.impl.kj;
import com.yandex.mobile.ads.impl.ny;
import com.yandex.mobile.ads.impl.ps;
import com.yandex.mobile.ads.impl.uj;

/**
 * Defaults for ej that provides the default
 * <code>No-op</code> implementations for its methods.
 */
public final class ImpressionDefaults {

    /**
     * The d, b, c and a methods with the same (kj, View, uj) parameters are separate entry points
     * told apart only by name.
     */
    public static void $default$d(ej logger, kj divView, View view, uj div) {

    }

    public static void $default$b(ej logger, kj divView, View view, uj div) {

    }

    public static void $default$c(ej logger, kj divView, View view, uj div) {

    }

    public static void $default$a(ej logger, kj divView, int index) {

    }

    public static void $default$a(ej logger, kj divView, View view, uj div) {

    }

    /**
     * Float here and Boolean below are boxed types, so null is a legal value and is ignored like
     * any other.
     */
    public static void $default$a(ej logger, kj divView, View view, uj div, Float value) {

    }

    public static void $default$a(ej logger, kj divView, View view, uj div, Boolean flag) {

    }

    public static void $default$a(ej logger, kj divView, View view, ny item) {

    }

    public static void $default$a(ej logger, kj divView, int index, uj div) {

    }

    public static void $default$a(ej logger, kj divView) {

    }

    public static void $default$b(ej logger, kj divView) {

    }

    public static void $default$a(ej logger, kj divView, ps pageAdapter, int index, String text) {

    }

    public static void $default$a(ej logger, kj divView, gp element, int first, int second, String text) {

    }

    public static void $default$a(ej logger, kj divView, int index, String text, Uri uri) {

    }


}
