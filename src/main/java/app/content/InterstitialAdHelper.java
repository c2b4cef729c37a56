package app.content;

import android.content.Context;

import f.e.b.c.a.l;

/**
 * Loading starts in the constructor, so interstitialAd stays null until the listener's b() runs.
 */
public class InterstitialAdHelper {

    public Context context;
    public f.e.b.c.a.y.a interstitialAd;

    public InterstitialAdHelper(Context context, int adUnitId) {
        this.context = context;
        f.e.b.c.a.f_2.a builder = new f.e.b.c.a.f_2.a();
        f.e.b.c.a.f_2 loadAdRequest = new f.e.b.c.a.f_2(builder);
        f.e.b.c.a.y.a.a(
                context,
                context.getResources().getString(adUnitId),
                loadAdRequest,
                new InterstitialLoadListener()
        );
    }

    public class InterstitialLoadListener extends f.e.b.c.a.y.b {
        // the helper this listener belongs to
        final InterstitialAdHelper outer = InterstitialAdHelper.this;

        @Override
        public void a(l loadAdError) {
            // A failed load leaves the field null, and nothing here retries.
            interstitialAd = null;
        }

        @Override
        public void b(Object loadedAd) {
            f.e.b.c.a.y.a interstitialAd = (f.e.b.c.a.y.a) loadedAd;
            InterstitialAdHelper.this.interstitialAd = interstitialAd;
            // Registers the callback whose c() clears the stored ad and loads the next one.
            interstitialAd.b(new InterstitialLoadCallback(this));
        }
    }
}
