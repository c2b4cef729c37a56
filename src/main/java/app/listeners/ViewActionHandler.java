/*
 * A shared kx that accepts every view: a(view, context) returns true, c reaches that same method
 * through ViewActionDefaults and so also returns true, and a() yields a null kx.a.
 */
package app.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.dx;
import com.yandex.mobile.ads.impl.kx;

public final class ViewActionHandler implements kx {

    public static final ViewActionHandler INSTANCE = new ViewActionHandler();

    @Override
    public kx.a a() {
        return ViewActionDefaults.$default$a(this);
    }

    @Override
    public final boolean a(View view, dx context) {
        ViewActionDefaults.acceptViewChecked(view, context);
        return true;
    }

    @Override
    public boolean c(View view, dx context) {
        return ViewActionDefaults.$default$c(this, view, context);
    }

}
