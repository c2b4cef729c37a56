/*
 * Single-method callback interface that receives a RectF through onMatrixChanged.
 */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {


    void onMatrixChanged(RectF rect);

}
