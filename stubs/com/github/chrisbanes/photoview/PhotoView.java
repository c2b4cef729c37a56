// Stand-in for PhotoView (not served): an ImageView whose picture fits the view and zooms, drags
// and flings through the project's own attacher f.d.a.a.j.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import f.d.a.a.j;

public class PhotoView extends ImageView {
    private j attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new j(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.b();
        }
    }
}
