package com.github.chrisbanes.photoview;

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
 * and to the gesture detector scaleDragDetector; the picture is drawn through baseMatrix, which
 * fits it to the view, followed by userMatrix, which the detector's gestures change.
 * allowParentInterceptOnEdge lets the parent take a drag that pushes past an edge, and
 * blockParentIntercept, set while more than one finger is down, keeps it from doing so.
 * horizontalScrollEdge and verticalScrollEdge tell which edges the picture touches: 0 the left or
 * top, 1 the right or bottom, 2 both (it fits), -1 neither. currentFlingRunnable is the running
 * fling, onViewDragListener an optional listener told of each drag.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Scale limits for userMatrix, relative to the fitted picture: 1 is fitted, 3 is three times
     * that.
     */
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;

    public final ImageView imageView;
    public final CustomGestureDetector scaleDragDetector;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    public int horizontalScrollEdge = 2;
    public int verticalScrollEdge = 2;
    public FlingRunnable currentFlingRunnable;
    public OnViewDragListener onViewDragListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX scale type is needed for setImageMatrix in checkAndDisplayMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDragDetector = new CustomGestureDetector(imageView.getContext(), new GestureListener());
    }

    /** Told of each drag, in pixels. */
    public interface OnViewDragListener {
        void onDrag(float dx, float dy);
    }

    /** Takes the detector's pinches. */
    public class GestureListener implements OnGestureListener {
        // the attacher this listener belongs to
        public final PhotoViewAttacher outer = PhotoViewAttacher.this;

        /** Scales the picture by scaleFactor about the focus, within MIN_SCALE and MAX_SCALE. */
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float scale = getScale();
            // At MAX_SCALE only factors below 1 pass, and at MIN_SCALE only factors above 1.
            if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
                // Clamped so the scale lands exactly on a limit: at 2.8 a factor of 1.2 becomes
                // 3/2.8 = 1.071, giving 3.
                float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, scaleFactor));
                userMatrix.postScale(factor, factor, focusX, focusY);
                outer.checkAndDisplayMatrix();
            }
        }
    }

    /** Moves the picture along a fling, frame by frame, until the scroller stops. */
    public class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            // Stops reposting once the scroller ends. forceFinished in onTouch ends it too.
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Offsets are -rect.left and -rect.top, so a scroll from 100 to 130 moves the picture
            // by -30.
            userMatrix.postTranslate(currentX - x, currentY - y);
            checkAndDisplayMatrix();
            currentX = x;
            currentY = y;
            // Reposts itself for the next animation frame.
            imageView.postOnAnimation(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        if (view.getParent() == null || imageView.getDrawable() == null) {
            // Returning false leaves the touch to the view and its parent when there is nothing to
            // zoom.
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The parent may not intercept until a drag reaches an edge.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (currentFlingRunnable != null) {
                currentFlingRunnable.scroller.forceFinished(true);
                currentFlingRunnable = null;
            }
        }
        // Set before the detector runs, so this event's drag sees the finger count.
        blockParentIntercept = ev.getPointerCount() > 1;
        // The scale detector goes first, so isScaling() is current when the drag is handled.
        scaleDragDetector.scaleDetector.onTouchEvent(ev);
        return scaleDragDetector.onTouchEvent(ev);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // Size changes refit the picture and drop any zoom.
            update();
        }
    }

    /** Fits a new picture, or the picture to a new size, and drops the user's zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        // Before layout the size is 0, and nothing is fitted.
        if (drawable == null || getImageViewWidth(imageView) == 0 || getImageViewHeight(imageView) == 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 view becomes 1000x500
        // with top 250.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getImageViewWidth(imageView), getImageViewHeight(imageView)), Matrix.ScaleToFit.CENTER);
        userMatrix.reset();
        checkAndDisplayMatrix();
    }

    /** Keeps the picture within bounds (centred on an axis where it fits) and shows the matrix. */
    public void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int width = getImageViewWidth(imageView);
        int height = getImageViewHeight(imageView);
        float dx;
        float dy;
        if (rect.width() <= width) {
            // The picture fits on this axis: a 600-wide rect at left 100 in a 1000 view gets dx
            // 100, moving its left to 200.
            dx = (width - rect.width()) / 2 - rect.left;
            horizontalScrollEdge = 2;
        } else if (rect.left >= 0) {
            dx = -rect.left;
            horizontalScrollEdge = 0;
        } else if (rect.right <= width) {
            dx = width - rect.right;
            horizontalScrollEdge = 1;
        } else {
            dx = 0;
            horizontalScrollEdge = -1;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
            verticalScrollEdge = 2;
        } else if (rect.top >= 0) {
            dy = -rect.top;
            verticalScrollEdge = 0;
        } else if (rect.bottom <= height) {
            dy = height - rect.bottom;
            verticalScrollEdge = 1;
        } else {
            dy = 0;
            verticalScrollEdge = -1;
        }
        // Only userMatrix absorbs the correction, so baseMatrix stays the plain fit.
        userMatrix.postTranslate(dx, dy);
        imageView.setImageMatrix(getDrawMatrix());
    }

    /** The picture's rectangle as displayed, or null with no picture. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // displayRect is reused and overwritten by each call, so a caller must copy it to keep it.
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    /** The matrix the picture is drawn with. */
    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // User changes apply after the fit, in view coordinates, so focus points from touch events
        // can be used unchanged.
        drawMatrix.postConcat(userMatrix);
        return drawMatrix;
    }

    /** The user's zoom: 1 when the picture fits the view. */
    public float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // hypot of scale and skew gives the scale even if the matrix is rotated.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The view's width inside its padding. */
    public int getImageViewWidth(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    /** The view's height inside its padding. */
    public int getImageViewHeight(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }
}
