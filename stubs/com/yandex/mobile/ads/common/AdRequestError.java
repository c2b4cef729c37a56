// Stand-in for the Yandex Mobile Ads SDK's load error (not served): 4 means no ad for the request.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;

    public AdRequestError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
