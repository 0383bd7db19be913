// Stand-in for StartApp's SDK, which is not served here: the ad sessions of the ad views its ads
// show (register) and that receive the impression batches, each keeping the last one it got.
package com.startapp.sdk.adsbase;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdViewSession {

    static final Map<View, String> views = new WeakHashMap<>();

    private static final Map<String, AdViewSession> sessions = new ConcurrentHashMap<>();

    public volatile JSONObject viewable;

    public volatile double viewableTime;

    public volatile JSONObject pending;

    public volatile double pendingTime;

    /** What an ad does when it shows its view: the view is tracked under the ad's session id. */
    public static void register(View view, String id) {
        views.put(view, id);
        sessions.computeIfAbsent(id, key -> new AdViewSession());
    }

    public static AdViewSession get(String id) {
        return sessions.get(id);
    }

    public void viewable(JSONObject json, double time) {
        viewableTime = time;
        viewable = json;
    }

    public void pending(JSONObject json, double time) {
        pendingTime = time;
        pending = json;
    }
}
