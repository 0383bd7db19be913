/*
 * Sends one batch JSON and its timestamp to the AdViewSession of each id in turn, and lets
 * subclasses change what is sent through send().
 */
package app.impression;

import com.startapp.sdk.adsbase.AdViewSession;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Hands the pending batch (the root frame) with its time to the ad sessions of its ids.
 */
class SendPendingTask extends ImpressionTask {

    /**
     * Ids whose session no longer exists are skipped in run().
     */
    private final HashSet<String> ids;

    protected final JSONObject json;

    protected final double time;

    SendPendingTask(CachedJsonHolder holder, HashSet<String> ids, JSONObject json, double time) {
        super(holder);
        this.ids = ids;
        this.json = json;
        this.time = time;
    }

    @Override
    public void run() {
        for (String id : ids) {
            // A missing session returns null and is ignored, so stale ids do no harm.
            AdViewSession session = AdViewSession.get(id);
            if (session != null) send(session);
        }
    }

    /**
     * ViewableTask overrides this to call viewable() instead of pending().
     */
    void send(AdViewSession session) {
        session.pending(json, time);
    }
}
