// Stand-in for Google Mobile Ads' interstitial ad (not served): a load succeeds at once.
package f.e.b.c.a.y;

import android.content.Context;

import f.e.b.c.a.f_2;
import f.e.b.c.a.k;

public class a {
    public k fullScreenCallback;

    /** Loads an interstitial for the unit id and hands it to the callback. */
    public static void a(Context context, String adUnitId, f_2 request, b callback) {
        callback.b(new a());
    }

    public void b(k callback) {
        fullScreenCallback = callback;
    }
}
