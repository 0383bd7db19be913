// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): a banner's height in dp.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
