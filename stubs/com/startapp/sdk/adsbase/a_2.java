// Stand-in for StartApp's SDK, which is not served here: the visibility state of the ad views
// registered with AdViewSession, as ImpressionTracker uses it (e prepares a walk, f ends it).
package com.startapp.sdk.adsbase;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.impression.ViewLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class a_2 {

    private HashSet<String> viewableIds = new HashSet<>();

    private HashSet<String> hiddenIds = new HashSet<>();

    private final Map<View, String> viewableViews = new HashMap<>();

    private final HashSet<View> parents = new HashSet<>();

    /** Sorts the registered ad views into viewable and hidden ones and notes the viewable ones' parents. */
    public void e() {
        f();
        viewableIds = new HashSet<>();
        hiddenIds = new HashSet<>();
        for (Map.Entry<View, String> ad : AdViewSession.views.entrySet()) {
            View view = ad.getKey();
            if (!view.isShown()) {
                hiddenIds.add(ad.getValue());
                continue;
            }
            viewableIds.add(ad.getValue());
            viewableViews.put(view, ad.getValue());
            for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) parents.add((View) p);
        }
    }

    public HashSet<String> d() {
        return hiddenIds;
    }

    public HashSet<String> c() {
        return viewableIds;
    }

    public ViewLocation c(View view) {
        if (parents.contains(view)) return ViewLocation.PARENT_VIEW;
        if (overlapped(view, true).isEmpty() && !overlapped(view, false).isEmpty()) return ViewLocation.UNDERLYING_VIEW;
        return ViewLocation.OTHER_VIEW;
    }

    public String a(View view) {
        return viewableViews.get(view);
    }

    public ArrayList<String> b(View view) {
        ArrayList<String> ids = overlapped(view, true);
        return ids.isEmpty() ? null : ids;
    }

    /** The walk reached one more ad view; this stand-in keeps no count of them. */
    public void g() {
    }

    /** Ends a walk: no views are held until the next one. */
    public void f() {
        viewableViews.clear();
        parents.clear();
    }

    // Ids of the viewable ad views that overlap the view and, among its siblings, are drawn before
    // it (the view lies over them) or after it (beneath them).
    private ArrayList<String> overlapped(View view, boolean drawnBefore) {
        ArrayList<String> ids = new ArrayList<>();
        if (!(view.getParent() instanceof ViewGroup)) return ids;
        ViewGroup group = (ViewGroup) view.getParent();
        int index = group.indexOfChild(view);
        for (Map.Entry<View, String> ad : viewableViews.entrySet()) {
            View branch = ad.getKey();
            while (branch.getParent() != group && branch.getParent() instanceof View) branch = (View) branch.getParent();
            int at = group.indexOfChild(branch);
            if (at >= 0 && at != index && (at < index) == drawnBefore
                    && Rect.intersects(frame(view), frame(ad.getKey()))) ids.add(ad.getValue());
        }
        return ids;
    }

    private static Rect frame(View view) {
        int[] p = new int[2];
        view.getLocationOnScreen(p);
        return new Rect(p[0], p[1], p[0] + view.getWidth(), p[1] + view.getHeight());
    }
}
