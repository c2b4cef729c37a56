// Stand-in for Google Mobile Ads' interstitial load callback (not served).
package f.e.b.c.a.y;

import f.e.b.c.a.l;

public abstract class b {

    /** The load failed. */
    public abstract void a(l loadAdError);

    /** The ad loaded. */
    public abstract void b(Object loadedAd);
}
