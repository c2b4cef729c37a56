// Stand-in for Google Mobile Ads' load error (not served).
package f.e.b.c.a;

public class l extends a {
}
