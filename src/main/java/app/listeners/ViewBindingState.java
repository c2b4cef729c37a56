/*
 * An immutable holder implementing zn.a that keeps a View, an sn state, an rn presenter and a kj
 * div view, stored as passed without null checks. The public final fields can be read directly but
 * not reassigned.
 */
package app.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.kj;
import com.yandex.mobile.ads.impl.rn;
import com.yandex.mobile.ads.impl.sn;
import com.yandex.mobile.ads.impl.zn;

/**
 * Holds the view, state, presenter and div view for a zn.a callback.
 */
public final class ViewBindingState implements zn.a {

    public final View view;

    public final sn state;

    public final rn presenter;

    public final kj divView;

    public ViewBindingState(
            View view,
            sn state,
            rn presenter,
            kj divView)
    {
        this.view = view;
        this.state = state;
        this.presenter = presenter;
        this.divView = divView;
    }

}
