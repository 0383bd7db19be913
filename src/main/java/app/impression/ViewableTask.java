/*
 * Deduplicates viewable batches. When a batch's JSON text equals the cached one it does nothing;
 * otherwise it caches the batch and sends it through the inherited loop over the ids.
 */
package app.impression;

import com.startapp.sdk.adsbase.AdViewSession;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Hands the viewable JSON with its time to the ad sessions of its ids, unless it equals the cached
 * JSON of the last batch sent; it then becomes the cached JSON.
 */
final class ViewableTask extends SendPendingTask {

    ViewableTask(CachedJsonHolder holder, HashSet<String> ids, JSONObject json, double time) {
        super(holder, ids, json, time);
    }

    @Override
    public void run() {
        JSONObject cached = holder.getCachedJson();
        // Compares the serialized text, since two separately built JSONObjects with the same
        // content are different objects.
        if (cached != null && cached.toString().equals(json.toString())) return;
        // The cache is updated before sending, so the next task compares against this batch even
        // when no session was found.
        holder.setCachedJson(json);
        super.run();
    }

    @Override
    void send(AdViewSession session) {
        session.viewable(json, time);
    }
}
