// Stand-in for an internal type of the Yandex Mobile Ads SDK (not served), named as app.listeners
// calls it, with only the members those files call or override.
package com.yandex.mobile.ads.impl;

import java.util.concurrent.TimeUnit;

public interface e60 {
    void a(String url, long contentLength, long timeout, long period, TimeUnit timeUnit, long value);
}
