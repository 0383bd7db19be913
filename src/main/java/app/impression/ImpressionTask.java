/*
 * Base class for runnable impression tasks. It keeps a holder whose cached JSON the subclasses
 * read or replace, and the single-thread executor gives them ordered access to it.
 */
package app.impression;

import org.json.JSONObject;

/**
 * Base of the tasks ImpressionSender queues. Each runs once on the executor's thread and keeps the
 * sender as the holder of the last viewable JSON.
 */
public abstract class ImpressionTask implements Runnable {

    /**
     * Implemented by the sender; it stores the last viewable JSON that was actually sent.
     */
    public interface CachedJsonHolder {

        JSONObject getCachedJson();

        void setCachedJson(JSONObject json);
    }

    protected final CachedJsonHolder holder;

    ImpressionTask(CachedJsonHolder holder) {
        this.holder = holder;
    }
}
