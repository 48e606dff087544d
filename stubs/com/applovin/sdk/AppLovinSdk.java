// Stand-in for the AppLovin MAX ad SDK: no ad service is reached and no ad is served.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
    }

    /** Tells the listener at once that the SDK is initialised. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Synchronous here; AppLovin's SDK calls back later.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
