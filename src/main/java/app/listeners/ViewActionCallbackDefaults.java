/*
 * Defaults for kx.a: the View-and-dx overloads of a and b ignore those arguments and call the
 * callback's no-argument a or b, whose defaults here are empty and deprecated.
 */
package app.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.dx;
import com.yandex.mobile.ads.impl.kx;

/**
 * Defaults for kx.a that provides the default
 * implementations for its methods.
 */
public final class ViewActionCallbackDefaults {

    public static void $default$a(kx.a callback, View view, dx context) {
        callback.a();
    }

    @Deprecated
    public static void $default$a(kx.a callback) {

    }

    public static void $default$b(kx.a callback, View view, dx context) {
        callback.b();
    }

    @Deprecated
    public static void $default$b(kx.a callback) {

    }

}
