// Stand-in for the ad SDK's copy of ViewPager2 (not served under this name): only the marker type
// g_2 that app.listeners.PagerTransformState implements.
package androidx.viewpager2.widget;

public class ViewPager2 {
    public interface g_2 {
    }
}
