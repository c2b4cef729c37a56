// Stand-in for an internal type of the Yandex Mobile Ads SDK (not served), named as app.listeners
// calls it, with only the members those files call or override.
package com.yandex.mobile.ads.impl;

public class ra {
    public interface f_2 {
    }
}
