// Stand-in for an internal type of the Yandex Mobile Ads SDK (not served), named as app.listeners
// calls it, with only the members those files call or override.
package com.yandex.mobile.ads.impl;

/** An error that the SDK throws unchecked. */
public class kr0 extends RuntimeException {
    public kr0(String message) {
        super(message);
    }
}
