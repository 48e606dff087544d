// Stand-in for the AppLovin MAX ad SDK: a banner view that a layout holds; it never shows an ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, so no banner is ever requested, unlike AppLovin's loadAd.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
