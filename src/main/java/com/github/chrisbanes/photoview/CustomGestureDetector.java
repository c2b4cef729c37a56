/*
 * Turns the image view's raw touch events into zoom, pan and fling on its PhotoViewAttacher.
 * Pinches go through an Android ScaleGestureDetector, whose callback passes a checked factor and
 * focus point to the listener's onScale. Single-pointer moves are measured from the last stored
 * position; once past the touch slop, they translate the attacher's userMatrix and decide whether
 * the parent view may take the gesture. On lift, the VelocityTracker's speed starts a
 * FlingRunnable bounded by the displayed rectangle. The attacher feeds each event to scaleDetector
 * first and then to onTouchEvent, which ends by refreshing activePointerIndex for getActiveX and
 * getActiveY to use on the next event.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.chrisbanes.photoview.PhotoViewAttacher.FlingRunnable;
import com.github.chrisbanes.photoview.PhotoViewAttacher.GestureListener;

/**
 * Turns touch events into scale, drag and fling calls on listener. Each call casts listener to
 * PhotoViewAttacher.GestureListener, so listener must be one. lastTouchX and lastTouchY hold the
 * last pointer position, activePointerId the active pointer id (-1 for none), activePointerIndex
 * its index, and isDragging whether dragging has started.
 */
public class CustomGestureDetector {

    /**
     * The attacher feeds this detector before onTouchEvent; isScaling reads its in-progress flag.
     */
    public final ScaleGestureDetector scaleDetector;

    /**
     * In pixels: the distance a gesture must cover from the down point before dragging starts.
     */
    public final float touchSlop;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * In pixels per second, to match computeCurrentVelocity(1000) below.
     */
    public final float minimumVelocity;
    public boolean isDragging;
    /**
     * Set on ACTION_DOWN and cleared to -1 on up and cancel. When it is -1, findPointerIndex is
     * asked for pointer id 0 instead.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    /**
     * Typed as the empty OnGestureListener but cast to GestureListener on every use. Through its
     * outer field, moves reach the attacher's matrices, views and fling.
     */
    public OnGestureListener listener;
    /**
     * Obtained on each ACTION_DOWN, then recycled and set to null on up or cancel, so every use
     * checks for null.
     */
    public VelocityTracker velocityTracker;

    public CustomGestureDetector(Context context, OnGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The minimum fling velocity and the touch slop, both scaled for screen density.
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false reports the event as unhandled, so the detector keeps
                // accumulating the pinch from its last handled event.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                // A factor of 0 passes and is bounded by the listener's clamp. Example: at scale
                // 2, max(1/2, min(3/2, 0)) gives 0.5, which brings the picture back to scale 1.
                if (scaleFactor >= 0) {
                    ((GestureListener) CustomGestureDetector.this.listener).onScale(scaleFactor,
                            detector.getFocusX(), detector.getFocusY());
                }
                // True marks the event handled, so the next factor is measured from this event.
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets every pinch begin; returning false would make the detector
                // ignore the gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * Read through the attacher in ACTION_MOVE to hold back translation and parent interception
     * during a pinch.
     */
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public final boolean onTouchEvent(MotionEvent ev) {

        // ACTION_MASK strips the pointer-index bits, so an ACTION_POINTER_UP from any finger lands
        // in its case. ACTION_POINTER_DOWN has no case and only refreshes activePointerIndex
        // below.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                // activePointerIndex still holds the previous event's value here. If that index is
                // out of range, getActiveX falls back to pointer 0, which is the only pointer at a
                // down.
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                // Reset so each new gesture must cross touchSlop again before it moves the
                // picture.
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Until dragging starts, lastTouchX and lastTouchY are not updated on moves. The
                // slop test therefore measures total travel from the down point, not a single
                // step.
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!isDragging) {
                    // Dragging starts once the pointer has moved at least touchSlop from the last
                    // position. With touchSlop = 8, a move of (6, 6) is 8.49 and starts it. After
                    // that every move counts.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // While the attacher's detector is scaling no translation is applied, but
                    // lastTouchX and lastTouchY still update, so that distance is never applied
                    // later.
                    if (!((GestureListener) listener).outer.scaleDragDetector.isScaling()) {
                        // The drag listener gets the raw delta before checkAndDisplayMatrix clamps
                        // the picture to its bounds.
                        if (null != ((GestureListener) listener).outer.onViewDragListener) {
                            ((GestureListener) listener).outer.onViewDragListener.onDrag(dx, dy);
                        }

                        ((GestureListener) listener).outer.userMatrix.postTranslate(dx, dy);
                        ((GestureListener) listener).outer.checkAndDisplayMatrix();

                        ViewParent parent = ((GestureListener) listener).outer.imageView.getParent();
                        // The edge values tested here were just set by checkAndDisplayMatrix for
                        // this move. Example: horizontalScrollEdge is 0 (left edge showing) and dx
                        // is 3, so the finger pushes past that edge and the parent may intercept.
                        // A dx of -3 matches no condition and leaves the earlier disallow in
                        // place.
                        if (((GestureListener) listener).outer.allowParentInterceptOnEdge && !((GestureListener) listener).outer.scaleDragDetector.isScaling() && !((GestureListener) listener).outer.blockParentIntercept) {
                            // hand the gesture back to the parent when dragging past an edge
                            if (((GestureListener) listener).outer.horizontalScrollEdge == 2 ||
                                    (((GestureListener) listener).outer.horizontalScrollEdge == 0 && dx >= 1f) ||
                                    (((GestureListener) listener).outer.horizontalScrollEdge == 1 && dx <= -1f) ||
                                    (((GestureListener) listener).outer.verticalScrollEdge == 0 && dy >= 1f) ||
                                    (((GestureListener) listener).outer.verticalScrollEdge == 1 && dy <= -1f)) {
                                if (null != parent) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else {
                            // Reached when parent interception on edges is off or more than one
                            // finger is down; the parent is told again not to intercept.
                            if (null != parent) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    lastTouchX = x;
                    lastTouchY = y;

                    // Moves before the slop is crossed are never added, so the velocity reflects
                    // only the drag.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
                // A cancel, such as the parent taking over the gesture, ends it with no fling.
                activePointerId = -1;

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                // A release before the slop was crossed starts no fling.
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        velocityTracker.addMovement(ev);
                        // A unit of 1000 ms gives velocities in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(),
                                vY = velocityTracker.getYVelocity();

                        // A fling runs only when the faster axis reaches minimumVelocity.
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumVelocity)) {
                            ((GestureListener) listener).outer.currentFlingRunnable =
                                    ((GestureListener) listener).outer.new FlingRunnable(((GestureListener) listener).outer.imageView.getContext());
                            FlingRunnable flingRunnable = ((GestureListener) listener).outer.currentFlingRunnable;
                            int viewWidth = ((GestureListener) listener).outer.getImageViewWidth(((GestureListener) listener).outer.imageView);
                            int viewHeight = ((GestureListener) listener).outer.getImageViewHeight(((GestureListener) listener).outer.imageView);
                            // Negated because the scroller tracks the scroll offset -rect.left,
                            // which grows as the picture moves left. A finger flung right at 500
                            // px/s gives -500, moving the offset toward minX.
                            int velocityX = (int) -vX;
                            int velocityY = (int) -vY;
                            RectF rect = ((GestureListener) listener).outer.getDisplayRect();
                            if (rect != null) {
                                // fling bounds come from the displayed rectangle
                                int startX = Math.round(-rect.left);
                                int minX, maxX;
                                if (viewWidth < rect.width()) {
                                    minX = 0;
                                    maxX = Math.round(rect.width() - viewWidth);
                                } else {
                                    // Where the picture fits on an axis, the range collapses to
                                    // its start so that axis stays still.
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
                                // Seeds the runnable, which translates userMatrix by the
                                // difference between these values and each new scroller position.
                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                // When start equals max on both axes, no fling is set up. The
                                // runnable is still posted and stops once its scroller reports
                                // finished.
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.scroller.fling(startX, startY, velocityX, velocityY,
                                            minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            ((GestureListener) listener).outer.imageView.post(((GestureListener) listener).outer.currentFlingRunnable);
                        }
                    }
                }

                // Every up releases the tracker, with or without a fling.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Masking and shifting by ACTION_POINTER_INDEX_SHIFT recovers the index of the
                // pointer that lifted.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);

                // The lift of a finger that is not the active one changes nothing here.
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the other one takes over and lastTouchX and
                    // lastTouchY move to it, so the next move does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }

                break;
        }

        // findPointerIndex returns -1 when the id is absent. getActiveX() and getActiveY() then
        // fall back.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        // Always true, so the attacher's onTouch consumes every event it passes here.
        return true;
    }

    /**
     * getX(int) throws for an out-of-range index, such as -1 from findPointerIndex; the catch then
     * falls back to getX(), which reads pointer index 0.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    /**
     * Same fallback as getActiveX, for the y coordinate.
     */
    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
