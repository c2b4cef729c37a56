// Stand-in for AppMetrica (not served): each reported event goes to the log under the tag
// "YandexMetrica", where a reader (or a test, through Robolectric's ShadowLog) finds it.
package com.yandex.metrica;

import android.util.Log;

public final class YandexMetrica {
    public static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, eventName);
    }
}
