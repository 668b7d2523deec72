/*
 * Tracks one suggestion request: its monitor, start time, response holder and cancelled flag.
 * cancel marks the request as cancelled, releases any thread waiting on the holder, and then stops
 * the holder's call in the way SugExperiment's value selects: through the executor with
 * SugHolderRunnable argument 2 for value 1, directly on the calling thread for value 2, and
 * through the executor with argument 3 for any other value.
 */
package app.ui;

import Y.SugHolderRunnable;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

import java.util.concurrent.Future;

public final class SugRequest {
    public final SugRequestMonitor monitor = new SugRequestMonitor();
    public long startTime;
    public SugResponseHolder holder;
    /**
     * Volatile, so a cancel made on one thread is visible to code that checks the flag on other
     * threads.
     */
    public volatile boolean cancelled;

    public final void cancel() {
        this.cancelled = true;
        Object h = this.holder;
        if (h instanceof ListenableFuture) {
            ((Future) h).cancel(true);
        }

        SugResponseHolder oldHolder = this.holder;
        // The instanceof test also rejects null, so a request that has no holder skips every later
        // step.
        if (oldHolder instanceof SugResponseHolder) {
            // Setting completed first makes any later tryComplete return false, so a response
            // arriving after cancel is neither stored nor recorded. countDown then wakes threads
            // blocked in awaitResponse, which return whatever response was already set.
            oldHolder.completed.set(true);
            oldHolder.latch.countDown();
            DeferredValue2 value = SugExperiment.experimentValue;
            if (((Number) value.getValue()).intValue() == 1) {
                Object call = oldHolder.call;
                if (call != null) {
                    ExecutorHolder11.getExecutor()
                        .submit(new SugHolderRunnable(oldHolder, 2));
                }
            } else if (((Number) value.getValue()).intValue() == 2) {
                // Cancels the call on the current thread, ignores any exception, and clears the
                // reference so a later cancel or tryComplete finds no call.
                ApiCall<ObservableRequest<SearchSugResponse>> call = oldHolder.call;
                if (call != null) {
                    try {
                        call.cancel();
                    } catch (Exception e) {
                        // Ignored
                    }
                    oldHolder.call = null;
                }
            } else {
                // Every value other than 1 and 2, including 0, takes this branch and submits the
                // holder with argument 3.
                if (oldHolder.call != null) {
                    ExecutorHolder11.getExecutor().submit(new SugHolderRunnable(oldHolder, 3));
                }
            }
        }
    }
}
