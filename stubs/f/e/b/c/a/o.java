// Stand-in for Google Mobile Ads' reward listener (not served): told when the user earned the reward.
package f.e.b.c.a;

public interface o {
    void a();
}
