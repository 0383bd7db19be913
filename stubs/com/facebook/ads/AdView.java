// Stand-in for Facebook Audience Network's SDK (com.facebook.ads), which cannot work here (the served
// build keeps its code in a dex the JVM cannot load): a full-width banner view with no height until it
// has loaded (on the main looper, after loadAd returns), then its banner height.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    @Override
    public void loadAd() {
        // Unlike the real SDK, this load makes no request, cannot fail and reports to no listener;
        // it only gives the view its 50 dp banner height.
        new Handler(Looper.getMainLooper()).post(() ->
                setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getSuggestedMinimumHeight());
    }

    @Override
    public void destroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
