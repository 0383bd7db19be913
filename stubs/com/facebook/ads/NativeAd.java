// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): a native ad whose texts arrive with the load
// (reported on the main looper after loadAd returns) and whose registered views report clicks.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private String advertiserName, bodyText, socialContext, callToAction;
    private List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // The texts are fixed, and the load never fails or calls onMediaDownloaded, unlike the
        // real SDK, which fetches the ad and reports errors.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            advertiserName = "Stand-in advertiser";
            bodyText = "Stand-in native ad for " + placementId;
            socialContext = "Stand-in social context";
            callToAction = "Learn More";
            listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    /**
     * The views only get click listeners; unlike the real SDK, no impression is ever reported
     * through onLoggingImpression.
     */
    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, MediaView iconView,
            List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
    }

    @Override
    public void destroy() {
        if (clickableViews != null) {
            for (View view : clickableViews) view.setOnClickListener(null);
        }
        listener = null;
        clickableViews = null;
    }
}
