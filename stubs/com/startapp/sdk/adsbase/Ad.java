// Stand-in for StartApp's SDK (com.startapp.sdk), which is not served here: an ad.
package com.startapp.sdk.adsbase;

public class Ad {
}
