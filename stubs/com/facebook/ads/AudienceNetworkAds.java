// Stand-in for Facebook's Audience Network ad SDK: nothing is initialised and no ad is served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
