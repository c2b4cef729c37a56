package com.github.chrisbanes.photoview;

import android.view.View;

/**
 * Single-method listener, so a lambda can implement it.
 */
public interface OnViewTapListener {


    /**
     * Receives the view and the x and y of the tap as floats.
     */
    public void onViewTap(View view, float x, float y);
}
