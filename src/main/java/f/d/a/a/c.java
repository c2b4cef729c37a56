package f.d.a.a;

import android.graphics.RectF;

public interface c {


    /**
     * Receives a RectF. This is the only method the type declares.
     */
    void a(RectF rect);

}
