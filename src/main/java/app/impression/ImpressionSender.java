/*
 * Queues impression work on an ImpressionExecutor. It also serves as the CachedJsonHolder handed
 * to every task it creates, so those tasks share one JSONObject across runs.
 */
package app.impression;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;

import org.json.JSONObject;

public final class ImpressionSender implements ImpressionTask.CachedJsonHolder {

    /**
     * Within this class, only setCachedJson writes this field.
     */
    private JSONObject cachedJson;

    @VisibleForTesting
    @Override
    public final JSONObject getCachedJson() {
        return this.cachedJson;
    }

    @VisibleForTesting
    @Override
    public final void setCachedJson(JSONObject json) {
        this.cachedJson = json;
    }

    private final ImpressionExecutor executor;

    public ImpressionSender(ImpressionExecutor executor) {
        this.executor = executor;
    }

    public final void sendViewable(JSONObject json, HashSet<String> identifiers, double time) {

        // Each call queues one ViewableTask that carries this sender, so the task can reach the
        // cached JSON.
        this.executor.execute(new ViewableTask(this, identifiers, json, time));
    }

    public final void clearPending() {
        this.executor.execute(new ClearPendingTask(this));
    }

    public final void sendPending(JSONObject json, HashSet<String> identifiers, double time) {

        this.executor.execute(new SendPendingTask(this, identifiers, json, time));
    }
}
