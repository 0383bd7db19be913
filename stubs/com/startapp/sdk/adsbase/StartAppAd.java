// Stand-in for StartApp's SDK (com.startapp.sdk), which is not served here: an interstitial. A load (reported on the main
// looper after loadAd returns) receives an ad once the SDK is initialized; the ad is then ready
// and can be shown once.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    // No splash ad is ever shown by this stand-in.
    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = StartAppSDK.appId != null;
            if (ready) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike the SDK, this displays nothing and takes no display listener; it only uses up the
     * loaded ad.
     */
    public boolean showAd() {
        if (!ready) return false;
        ready = false;
        return true;
    }
}
