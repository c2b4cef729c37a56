// Stand-in for Google Mobile Ads' rewarded ad (not served): a load succeeds at once; showing it
// reports shown and dismissed, and grants the reward only when a test has said that it was
// watched to the end (by default it was not).
package f.e.b.c.a.c0;

import android.app.Activity;
import android.content.Context;

import f.e.b.c.a.f_2;
import f.e.b.c.a.k;
import f.e.b.c.a.o;

public class a {
    /** Whether a shown ad is watched to the end; only a test sets it. */
    public static boolean watchedToEnd = false;

    public k fullScreenCallback;

    /** Loads a rewarded ad for the unit id and hands it to the callback. */
    public static void a(Context context, String adUnitId, f_2 request, b callback) {
        callback.b(new a());
    }

    public void b(k callback) {
        fullScreenCallback = callback;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity, o rewardListener) {
        k callback = fullScreenCallback;
        if (callback != null) {
            callback.c();
        }
        if (watchedToEnd) {
            rewardListener.a();
        }
        if (callback != null) {
            callback.a();
        }
    }
}
