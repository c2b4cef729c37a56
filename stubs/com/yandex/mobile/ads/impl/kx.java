// Stand-in for an internal type of the Yandex Mobile Ads SDK (not served), named as app.listeners
// calls it, with only the members those files call or override.
package com.yandex.mobile.ads.impl;

import android.view.View;

public interface kx {
    kx.a a();

    boolean a(View view, dx context);

    boolean c(View view, dx context);

    interface a {
        void a();

        void b();
    }
}
