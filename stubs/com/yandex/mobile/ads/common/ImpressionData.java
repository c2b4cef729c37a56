// Stand-in for the Yandex Mobile Ads SDK's impression data (not served).
package com.yandex.mobile.ads.common;

public class ImpressionData {
}
