// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): an ad that loads and is released.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
