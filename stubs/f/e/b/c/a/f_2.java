// Stand-in for Google Mobile Ads' ad request (not served), built from its builder f_2.a.
package f.e.b.c.a;

public class f_2 {

    public f_2(a builder) {
    }

    public static class a {
    }
}
