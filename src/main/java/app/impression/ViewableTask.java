package app.impression;

import com.startapp.sdk.adsbase.AdViewSession;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Hands the viewable JSON with its time to the ad sessions of its ids, unless it equals the cached
 * JSON of the last batch sent; it then becomes the cached JSON.
 */
final class ViewableTask extends ImpressionTask {

    private final HashSet<String> ids;

    private final JSONObject json;

    private final double time;

    ViewableTask(CachedJsonHolder holder, HashSet<String> ids, JSONObject json, double time) {
        super(holder);
        this.ids = ids;
        this.json = json;
        this.time = time;
    }

    @Override
    public void run() {
        JSONObject cached = holder.getCachedJson();
        if (cached != null && cached.toString().equals(json.toString())) return;
        holder.setCachedJson(json);
        for (String id : ids) {
            AdViewSession session = AdViewSession.get(id);
            if (session != null) session.viewable(json, time);
        }
    }
}
