/*
 * Funnels every impression task, from every instance of the executor, into one static
 * single-thread queue, so tasks run strictly in submission order and never overlap.
 */
package app.impression;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the queued tasks one at a time, in the order they were queued, on one background thread
 * shared by all executors.
 */
public final class ImpressionExecutor {

    /**
     * Static, so all executor instances share this one queue and worker thread.
     */
    private static final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread worker = new Thread(task, "impressions");
        // As a daemon thread, the worker does not keep the process alive once the other threads
        // end.
        worker.setDaemon(true);
        return worker;
    });

    public final void execute(ImpressionTask task) {
        thread.execute(task);
    }
}
