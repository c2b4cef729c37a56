// Stand-in for an internal type of the Yandex Mobile Ads SDK (not served), named as app.listeners
// calls it, with only the members those files call or override.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.widget.FrameLayout;

public class kj extends FrameLayout {
    public kj(Context context) {
        super(context);
    }
}
