// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): what an interstitial reports.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
