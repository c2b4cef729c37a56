/*
 * An immutable holder implementing ViewPager2.g_2 that captures, at construction, what a page
 * transformation works with: the qs, ps, xs and y10 instances, a page index, a ps.g_2 callback,
 * three float measurements and a SparseArray. Every field is public and final, so callers read
 * them directly and none can be reassigned after the constructor.
 */
package app.listeners;

import android.util.SparseArray;

import androidx.viewpager2.widget.ViewPager2;

import com.yandex.mobile.ads.impl.ps;
import com.yandex.mobile.ads.impl.qs;
import com.yandex.mobile.ads.impl.xs;
import com.yandex.mobile.ads.impl.y10;

/**
 * Holds the values a page transformation of {@link #pageLayout} needs.
 */
public final class PagerTransformState implements ViewPager2.g_2 {

    public final qs pageLayout;

    public final ps pageAdapter;

    public final xs pageTransform;

    public final y10 pageScroller;

    /**
     * Boxed Integer, so null is a possible index value.
     */
    public final Integer pageIndex;

    public final ps.g_2 pageCallback;

    public final float pageOffset;

    public final float pageWidth;

    public final float pageHeight;

    /**
     * final fixes only the reference; the SparseArray's contents remain mutable and are the same
     * object the caller passed in.
     */
    public final SparseArray savedStates;

    public PagerTransformState(
            qs pageLayout,
            ps pageAdapter,
            xs pageTransform,
            y10 pageScroller,
            Integer pageIndex,
            ps.g_2 pageCallback,
            float pageOffset, float pageWidth, float pageHeight,
            SparseArray savedStates)
    {
        // Fields are assigned in parameter order with no validation, so null references are stored
        // exactly as given.
        this.pageLayout = pageLayout;
        this.pageAdapter = pageAdapter;
        this.pageTransform = pageTransform;
        this.pageScroller = pageScroller;
        this.pageIndex = pageIndex;
        this.pageCallback = pageCallback;
        this.pageOffset = pageOffset;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.savedStates = savedStates;
    }

}
