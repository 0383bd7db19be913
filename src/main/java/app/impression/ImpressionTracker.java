/*
 * Polls ad views on the main thread and forwards the results to an ImpressionSender. start()
 * creates pollHandler, posts pollTask at once and pollLoop after 200 ms; pollLoop keeps re-posting
 * both until cancelPolling() clears the handler. Each walk resets the per-pass count, calls into
 * the visibilityState field and the session from VideoUtil, and queues sendPending, sendViewable
 * or clearPending on the sender. trackView is the AdSession.ViewTracker callback: it drops
 * invisible and underlying views and passes the rest to the session's track method.
 */
package app.impression;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.sdk.ads.video.VideoUtil;
import com.startapp.sdk.adsbase.a_2;

import modules.measurement.sdk.ads.library.TimeUtil;
import modules.measurement.sdk.ads.library.session.AdSession;
import modules.measurement.sdk.ads.library.util.JsonUtil;
import modules.measurement.sdk.ads.library.util.ViewVisibility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ImpressionTracker implements AdSession.ViewTracker {

    /**
     * Created eagerly; pollTask always walks this one instance.
     */
    private static ImpressionTracker instance = new ImpressionTracker();

    private List<Object> pendingObjects = new ArrayList<>();

    private int viewCount;

    private double startTime;

    /**
     * Bound to the main looper, so reset() runs clearPending on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null means polling is stopped; start() and cancelPolling() both test this field.
     */
    private static Handler pollHandler = null;

    private static final Runnable pollTask = new Runnable() {

        @Override
        public final void run() {
            ImpressionTracker.walkViews(ImpressionTracker.getInstance());
        }
    };

    // Re-posts the walk on the main thread every 200 ms while polling is active.
    private static final Runnable pollLoop = new Runnable() {
        @Override
        public final void run() {
            if (pollHandler != null) {
                ImpressionTracker.pollHandler.post(pollTask);
                ImpressionTracker.pollHandler.postDelayed(pollLoop, 200);
            }
        }
    };

    /**
     * Removing pollLoop and nulling the handler together end the cycle, because a pollLoop already
     * running sees null and posts nothing. A pollTask that was already posted can still run once.
     */
    private static void cancelPolling() {

        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollLoop);
            pollHandler = null;
        }
    }

    private a_2 visibilityState = new a_2();

    private ImpressionSender sender = new ImpressionSender(new ImpressionExecutor());

    private VideoUtil videoUtil = new VideoUtil();

    ImpressionTracker() {}

    static void walkViews(ImpressionTracker tracker) {

        // The count restarts at zero on each pass and grows in trackView for each view that is not
        // filtered out.
        tracker.viewCount = 0;
        tracker.startTime = TimeUtil.now();

        tracker.visibilityState.e();

        double timestamp = TimeUtil.now();

        AdSession session = tracker.videoUtil.a();

        // sendPending is queued only when d() returns a non-empty collection.
        if (tracker.visibilityState.d().size() > 0) {
            JSONObject json = session.viewJson(null);
            tracker.sender.sendPending(json, tracker.visibilityState.d(), timestamp);
        }

        // When c() is non-empty, the session's JSON is recorded as the parent view, finished and
        // queued as viewable. Otherwise clearPending is queued, so each pass queues exactly one of
        // the two.
        if (tracker.visibilityState.c().size() > 0) {
            JSONObject json = session.viewJson(null);
            tracker.recordView(null, session, json, ViewLocation.PARENT_VIEW);
            JsonUtil.finish(json);
            tracker.sender.sendViewable(json, tracker.visibilityState.c(), timestamp);
        } else {
            tracker.sender.clearPending();
        }

        tracker.visibilityState.f();

        TimeUtil.now();

        if (tracker.pendingObjects.size() > 0) {
            for (Object pendingObject : tracker.pendingObjects) {
            }
        }
    }

    /**
     * Returns this class's singleton instance
     *
     * @return the singleton instance of this class.
     */
    public static ImpressionTracker getInstance() {

        return instance;
    }

    /**
     * Starts the ImpressionTracker.
     */
    public static void start() {

        if (pollHandler == null) {
            pollHandler = new Handler(Looper.getMainLooper());
            pollHandler.post(pollTask);
            pollHandler.postDelayed(pollLoop, 200);
        }
    }

    /**
     * Stops the ImpressionTracker from tracking impressions.
     */
    public static void stopTracking() {

        ImpressionTracker.cancelPolling();
    }

    @Override
    public final void trackView(View view, AdSession session, JSONObject json) {

        // Invisible views return before any lookup and do not add to viewCount.
        if (!ViewVisibility.isVisible(view)) return;

        ViewLocation location = this.visibilityState.c(view);

        // Views classed as UNDERLYING_VIEW also return early and are not counted.
        if (location == ViewLocation.UNDERLYING_VIEW) return;

        JSONObject viewJson = session.viewJson(view);

        JsonUtil.merge(json, viewJson);

        String identifier = this.visibilityState.a(view);

        boolean pending = false;

        // A non-null identifier marks the view as pending: the id goes into viewJson and
        // recordView is skipped.
        if (identifier != null) {

            JsonUtil.putId(viewJson, identifier);

            this.visibilityState.g();

            pending = true;
        }

        // With no identifier, any id list from b(view) is attached and the view goes to the
        // session, with this tracker passed along.
        if (!pending) {

            ArrayList<String> ids = this.visibilityState.b(view);

            if (ids != null) JsonUtil.putList(viewJson, ids);

            this.recordView(view, session, viewJson, location);
        }

        this.viewCount++;
    }

    private void recordView(View view, AdSession session, JSONObject json, ViewLocation viewLocation) {

        // Only PARENT_VIEW sets the last argument to true; every other location passes false.
        session.track(view, json, this, (viewLocation == ViewLocation.PARENT_VIEW));
    }

    /**
     * Stops impressions tracking for all views.
     */
    public final void reset() {

        cancelPolling();

        // The list is cleared at once, while clearPending is posted to run later on the main
        // thread.
        this.pendingObjects.clear();

        mainHandler.post(new Runnable() {

            @Override
            public final void run() {
                sender.clearPending();
            }
        });
    }
}
