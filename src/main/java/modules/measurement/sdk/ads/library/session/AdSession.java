/*
 * Supports a view-tree walk through two calls. viewJson gives a view's on-screen rectangle as x,
 * y, width and height JSON, or the whole display's for null. track passes each child of a parent
 * view, or each window root view when the view is null, to a ViewTracker together with this
 * session and the parent's JSON. Non-parent views end the descent.
 */
package modules.measurement.sdk.ads.library.session;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks the app's views for impression tracking: gives a view's frame on screen as JSON and hands
 * the children of a view (of the null root: the app's window root views) to a ViewTracker.
 */
public class AdSession {

    /**
     * Called once for each child, with the JSON of the parent it belongs under.
     */
    public interface ViewTracker {

        void trackView(View view, AdSession session, JSONObject json);
    }

    /** The frame of the view on screen; for null, the frame of the whole screen. */
    public JSONObject viewJson(View view) {
        if (view == null) {
            // Resources.getSystem gives the whole display's size, not a window's.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return frame(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        int[] location = new int[2];
        // Fills the view's top-left corner in screen coordinates.
        view.getLocationOnScreen(location);
        return frame(location[0], location[1], view.getWidth(), view.getHeight());
    }

    /** Only a parent of ad views has its children walked; any other view stands by its own frame. */
    public void track(View view, JSONObject json, ViewTracker tracker, boolean isParent) {
        if (!isParent) return;
        List<View> children = new ArrayList<>();
        if (view == null) {
            // The process's window root views can only be listed from API 29 on.
            if (Build.VERSION.SDK_INT >= 29) children.addAll(WindowInspector.getGlobalWindowViews());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children go out in index order, which is their drawing order.
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        }
        for (View child : children) tracker.trackView(child, this, json);
    }

    private static JSONObject frame(int x, int y, int width, int height) {
        try {
            return new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            // Only integer values and constant keys are put, so the exception cannot occur and is
            // turned into an error.
            throw new AssertionError(e);
        }
    }
}
