package f.d.a.a;

import android.view.View;

public interface i {


    /**
     * Receives the view and the x and y deltas as floats.
     */
    public void a(View view, float dx, float dy);
}
