package f.d.a.a;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zooms, drags and flings the picture of an ImageView. The view's touches go to the scale detector
 * and to the gesture detector k; the picture is drawn through the base matrix m, which fits it to
 * the view, followed by the user's matrix n, which k's gestures change. i is the view; g lets the
 * parent take a drag that pushes past an edge, and h, set while more than one finger is down,
 * keeps it from doing so. A and B tell which horizontal and vertical edges the picture touches:
 * 0 the left or top, 1 the right or bottom, 2 both (it fits), -1 neither. z is the running fling,
 * y an optional listener told of each drag.
 */
public class j implements View.OnTouchListener, View.OnLayoutChangeListener {

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;

    public final ImageView i;
    public final f.d.a.a.a k;
    public final Matrix m = new Matrix();
    public final Matrix n = new Matrix();
    public final Matrix o = new Matrix();
    public final RectF p = new RectF();
    public boolean g = true;
    public boolean h;
    public int A = 2;
    public int B = 2;
    public f_2 z;
    public d y;

    public j(ImageView imageView) {
        i = imageView;
        i.setScaleType(ImageView.ScaleType.MATRIX);
        i.setOnTouchListener(this);
        i.addOnLayoutChangeListener(this);
        k = new f.d.a.a.a(imageView.getContext(), new a());
    }

    /** Told of each drag, in pixels. */
    public interface d {
        void a(float dx, float dy);
    }

    /** Takes the detector's pinches. */
    public class a implements b {
        // the attacher this listener belongs to
        public final j outer = j.this;

        /** Scales the picture by scaleFactor about the focus, within MIN_SCALE and MAX_SCALE. */
        public void a(float scaleFactor, float focusX, float focusY) {
            float scale = e();
            if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
                float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, scaleFactor));
                n.postScale(factor, factor, focusX, focusY);
                outer.a();
            }
        }
    }

    /** Moves the picture along a fling, frame by frame, until the scroller stops. */
    public class f_2 implements Runnable {
        public final OverScroller b;
        public int c;
        public int d;

        public f_2(Context context) {
            b = new OverScroller(context);
        }

        @Override
        public void run() {
            if (b.isFinished() || !b.computeScrollOffset()) {
                return;
            }
            int x = b.getCurrX();
            int y = b.getCurrY();
            n.postTranslate(c - x, d - y);
            a();
            c = x;
            d = y;
            i.postOnAnimation(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        if (view.getParent() == null || i.getDrawable() == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (z != null) {
                z.b.forceFinished(true);
                z = null;
            }
        }
        h = ev.getPointerCount() > 1;
        k.c.onTouchEvent(ev);
        return k.d(ev);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            b();
        }
    }

    /** Fits a new picture, or the picture to a new size, and drops the user's zoom. */
    public void b() {
        Drawable drawable = i.getDrawable();
        if (drawable == null || g(i) == 0 || f(i) == 0) {
            return;
        }
        m.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, g(i), f(i)), Matrix.ScaleToFit.CENTER);
        n.reset();
        a();
    }

    /** Keeps the picture within bounds (centred on an axis where it fits) and shows the matrix. */
    public void a() {
        RectF rect = c();
        if (rect == null) {
            return;
        }
        int width = g(i);
        int height = f(i);
        float dx;
        float dy;
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
            A = 2;
        } else if (rect.left >= 0) {
            dx = -rect.left;
            A = 0;
        } else if (rect.right <= width) {
            dx = width - rect.right;
            A = 1;
        } else {
            dx = 0;
            A = -1;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
            B = 2;
        } else if (rect.top >= 0) {
            dy = -rect.top;
            B = 0;
        } else if (rect.bottom <= height) {
            dy = height - rect.bottom;
            B = 1;
        } else {
            dy = 0;
            B = -1;
        }
        n.postTranslate(dx, dy);
        i.setImageMatrix(d());
    }

    /** The picture's rectangle as displayed, or null with no picture. */
    public RectF c() {
        Drawable drawable = i.getDrawable();
        if (drawable == null) {
            return null;
        }
        p.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        d().mapRect(p);
        return p;
    }

    /** The matrix the picture is drawn with. */
    public Matrix d() {
        o.set(m);
        o.postConcat(n);
        return o;
    }

    /** The user's zoom: 1 when the picture fits the view. */
    public float e() {
        float[] values = new float[9];
        n.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The view's width inside its padding. */
    public int g(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    /** The view's height inside its padding. */
    public int f(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }
}
