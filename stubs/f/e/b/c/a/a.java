// Stand-in for Google Mobile Ads' ad error (not served).
package f.e.b.c.a;

public class a {
}
