// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): why a load failed.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
