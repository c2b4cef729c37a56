/*
 * Defaults for kx: c forwards to the action's a(view, context), a returns no kx.a, and acceptView
 * and acceptViewChecked return true for any input.
 */
package app.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.dx;
import com.yandex.mobile.ads.impl.kx;

/**
 * Defaults for kx that provides the default
 * implementations for its methods.
 */
public final class ViewActionDefaults {

    public static boolean acceptView(View view, dx context) {
        return true;
    }

    public static boolean acceptViewChecked(View view, dx context) {
        acceptView(view, context);
        return true;
    }

    public static boolean $default$c(kx action, View view, dx context) {
        // The result depends entirely on the implementation's a; for ViewActionHandler that is
        // always true.
        return action.a(view, context);
    }

    public static kx.a $default$a(kx action) {
        return null;
    }

}
