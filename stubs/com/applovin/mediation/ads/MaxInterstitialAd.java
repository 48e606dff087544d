// Stand-in for the AppLovin MAX ad SDK: an interstitial that never loads or shows an ad.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    /**
     * The listener is dropped, so none of its callbacks ever fires, unlike AppLovin.
     */
    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void destroy() {
    }
}
