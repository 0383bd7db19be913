// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): what every ad reports.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
