/*
 * A task queued on the impression executor that clears the holder's cached JSON, so the next
 * viewable comparison never matches.
 */
package app.impression;

/**
 * Drops the cached JSON, so the next viewable batch is sent even if it equals the last one.
 */
final class ClearPendingTask extends ImpressionTask {

    ClearPendingTask(CachedJsonHolder holder) {
        super(holder);
    }

    @Override
    public void run() {
        holder.setCachedJson(null);
    }
}
