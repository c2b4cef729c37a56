package com.github.chrisbanes.photoview;

/**
 * Declares nothing, so CustomGestureDetector casts it to
 * PhotoViewAttacher.GestureListener before every call.
 */
public interface OnGestureListener {
}
