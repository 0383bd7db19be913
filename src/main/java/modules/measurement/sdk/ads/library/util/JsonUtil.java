/*
 * Adds JSON nodes under a childViews array and marks them with session id fields. put turns the
 * checked JSONException into an AssertionError, so callers need no try blocks.
 */
package modules.measurement.sdk.ads.library.util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON tree of a walk: each view's JSON sits in its parent's child list.
 */
public final class JsonUtil {

    /**
     * The key of the child array in every node.
     */
    private static final String CHILDREN = "childViews";

    public static void merge(JSONObject parent, JSONObject child) {
        // A missing key, or a value that is not an array, gives null, and then a new array is
        // created.
        JSONArray children = parent.optJSONArray(CHILDREN);
        if (children == null) {
            children = new JSONArray();
            // The array is put into the parent once; later merges append to that same array.
            put(parent, CHILDREN, children);
        }
        // Order is preserved: merge(p, a) and then merge(p, b) gives childViews [a, b].
        children.put(child);
    }

    /** Stamps an ad view with its ad session's id. */
    public static void putId(JSONObject json, String id) {
        put(json, "adSessionId", id);
    }

    /** Lists the ids of the ad views that a view lies over. */
    public static void putList(JSONObject json, List<String> ids) {
        // The ids are copied into a new array, so later changes to the list do not change the
        // JSON.
        put(json, "coveredAdSessionIds", new JSONArray(ids));
    }

    /** Gives the root its child list even when the walk merged nothing into it. */
    public static void finish(JSONObject root) {
        if (!root.has(CHILDREN)) put(root, CHILDREN, new JSONArray());
    }

    /**
     * Keys are non-null constants, so JSONException is not expected and is raised as an error.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
