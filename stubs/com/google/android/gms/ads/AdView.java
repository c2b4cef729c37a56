// Stand-in for Google Mobile Ads' banner view (not served): loads at once and shows a placeholder strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Loads a banner for the request: the placeholder strip shows at once. */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setText("AdMob");
    }

    /** Puts the banner away. */
    public void destroy() {
        setText(null);
        setVisibility(View.GONE);
    }
}
