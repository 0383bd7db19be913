// Stand-in for StartApp's SDK (com.startapp.sdk), which is not served here: keeps the app id the SDK is initialized with.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        // The context and returnAds are ignored here, while the real SDK uses returnAds to turn
        // return ads on or off.
        StartAppSDK.appId = appId;
    }
}
