package f.d.a.a;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Turns touch events into scale, drag and fling calls on listener j. Each call casts j to j.a, so
 * j must be one. f and g hold the last pointer position, a the active pointer id (-1 for none), b
 * its index, and e whether dragging has started.
 */
public class a {

    public final ScaleGestureDetector c;

    public final float h;
    public float f;
    public float g;
    public final float i;
    public boolean e;
    public int a = -1;
    public int b = 0;
    public b j;
    public VelocityTracker d;

    public a(Context context, b listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // i is the minimum fling velocity and h the touch slop, both scaled for screen density.
        i = configuration.getScaledMinimumFlingVelocity();
        h = configuration.getScaledTouchSlop();
        this.j = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // NaN or infinite factors are dropped and reported as unhandled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                // Negative factors are not passed on but still count as handled.
                if (scaleFactor >= 0) {
                    ((j.a) a.this.j).a(scaleFactor,
                            detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        c = new ScaleGestureDetector(context, mScaleListener);
    }

    public boolean c() {
        return c.isInProgress();
    }

    /**
     * Always returns true, so every event is consumed.
     */
    public final boolean d(MotionEvent ev) {

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                a = ev.getPointerId(0);

                // One tracker per gesture, released on ACTION_UP or ACTION_CANCEL.
                d = VelocityTracker.obtain();
                if (null != d) {
                    d.addMovement(ev);
                }

                f = a(ev);
                g = b(ev);
                e = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = a(ev);
                final float y = b(ev);
                final float dx = x - f, dy = y - g;

                if (!e) {
                    // Dragging starts once the pointer has moved at least h from the last
                    // position. With h = 8, a move of (6, 6) is 8.49 and starts it. After that
                    // every move counts.
                    e = Math.sqrt((dx * dx) + (dy * dy)) >= h;
                }

                if (e) {
                    // While outer.k.c() is true no translation is applied, but f and g still
                    // update, so that distance is never applied later.
                    if (!((j.a) j).outer.k.c()) {
                        if (null != ((j.a) j).outer.y) {
                            ((j.a) j).outer.y.a(dx, dy);
                        }

                        ((j.a) j).outer.n.postTranslate(dx, dy);
                        ((j.a) j).outer.a();

                        ViewParent parent = ((j.a) j).outer.i.getParent();
                        if (((j.a) j).outer.g && !((j.a) j).outer.k.c() && !((j.a) j).outer.h) {
                            // hand the gesture back to the parent when dragging past an edge
                            if (((j.a) j).outer.A == 2 ||
                                    (((j.a) j).outer.A == 0 && dx >= 1f) ||
                                    (((j.a) j).outer.A == 1 && dx <= -1f) ||
                                    (((j.a) j).outer.B == 0 && dy >= 1f) ||
                                    (((j.a) j).outer.B == 1 && dy <= -1f)) {
                                if (null != parent) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else {
                            // Outside the edge cases the parent is kept from intercepting, so the
                            // drag stays here.
                            if (null != parent) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    // Updating after each move keeps dx and dy as per-event deltas.
                    f = x;
                    g = y;

                    if (null != d) {
                        d.addMovement(ev);
                    }
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never flings.
                a = -1;

                if (null != d) {
                    d.recycle();
                    d = null;
                }

                break;

            case MotionEvent.ACTION_UP:
                a = -1;
                if (e) {
                    if (null != d) {
                        f = a(ev);
                        g = b(ev);

                        d.addMovement(ev);
                        // Units of 1000 give velocities in pixels per second.
                        d.computeCurrentVelocity(1000);

                        final float vX = d.getXVelocity(),
                                vY = d.getYVelocity();

                        // A fling runs only when the faster axis reaches i.
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= i)) {
                            ((j.a) j).outer.z =
                                    ((j.a) j).outer.new f_2(((j.a) j).outer.i.getContext());
                            j.f_2 flingRunnable = ((j.a) j).outer.z;
                            int viewWidth = ((j.a) j).outer.g(((j.a) j).outer.i);
                            int viewHeight = ((j.a) j).outer.f(((j.a) j).outer.i);
                            // Scroll positions are offsets of -rect.left and -rect.top, so a
                            // finger moving right must lower the offset and the velocity is
                            // negated.
                            int velocityX = (int) -vX;
                            int velocityY = (int) -vY;
                            RectF rect = ((j.a) j).outer.c();
                            if (rect != null) {
                                // fling bounds come from the displayed rectangle
                                int startX = Math.round(-rect.left);
                                int minX, maxX;
                                // With a rect 1500 wide in a 1000-wide view, X can scroll from 0
                                // to 500. Content no wider than the view pins min and max to
                                // start, so that axis stays still.
                                if (viewWidth < rect.width()) {
                                    minX = 0;
                                    maxX = Math.round(rect.width() - viewWidth);
                                } else {
                                    minX = maxX = startX;
                                }
                                int startY = Math.round(-rect.top);
                                int minY, maxY;
                                if (viewHeight < rect.height()) {
                                    minY = 0;
                                    maxY = Math.round(rect.height() - viewHeight);
                                } else {
                                    minY = maxY = startY;
                                }
                                flingRunnable.c = startX;
                                flingRunnable.d = startY;
                                // The scroller starts unless both axes already sit at their max.
                                // The runnable is posted in either case.
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.b.fling(startX, startY, velocityX, velocityY,
                                            minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            ((j.a) j).outer.i.post(((j.a) j).outer.z);
                        }
                    }
                }

                if (null != d) {
                    d.recycle();
                    d = null;
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Gets the index of the lifting pointer from the high action bits.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == a) {
                    // When the active pointer lifts, the other one takes over and f and g move to
                    // it, so the next move does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    a = ev.getPointerId(newPointerIndex);
                    f = ev.getX(newPointerIndex);
                    g = ev.getY(newPointerIndex);
                }

                break;
        }

        // findPointerIndex returns -1 when the id is absent. a() and b() then fall back.
        b = ev.findPointerIndex(a != -1 ? a : 0);
        return true;
    }

    /**
     * An invalid index such as -1 throws, and the first pointer's coordinate is used instead.
     */
    public final float a(MotionEvent ev) {
        try {
            return ev.getX(b);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float b(MotionEvent ev) {
        try {
            return ev.getY(b);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
