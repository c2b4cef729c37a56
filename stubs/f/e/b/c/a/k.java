// Stand-in for Google Mobile Ads' full-screen content callback (not served).
package f.e.b.c.a;

public abstract class k {

    /** The ad was dismissed. */
    public abstract void a();

    /** The ad failed to show. */
    public abstract void b(a adError);

    /** The ad was shown. */
    public abstract void c();
}
