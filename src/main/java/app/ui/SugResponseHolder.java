/*
 * Holds the outcome of one suggestion fetch and is built around either an ApiCall or a Task6. A
 * producer completes it once through tryComplete, which stores the response and opens the latch.
 * awaitResponse blocks a consumer on that latch for up to 15 seconds. SugRequest.cancel also sets
 * completed and opens the latch, so waiters return without a new response.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SugResponseHolder {
    /**
     * With a count of one, a single countDown releases every current and later waiter.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public ApiCall<ObservableRequest<SearchSugResponse>> call;
    public Task6 task;
    public SearchSugResponse response;
    /**
     * Set only by awaitResponse, when the wait ends without the latch being opened.
     */
    public boolean timedOut = false;
    public volatile AtomicBoolean completed = new AtomicBoolean(false);

    public SugResponseHolder(ApiCall apiCall) {
        this.call = apiCall;
    }

    public SugResponseHolder(Task6 task) {
        this.task = task;
    }

    public final SearchSugResponse awaitResponse() {
        try {
            // await returns false on timeout, and the method still returns response, which stays
            // null if nothing completed the holder within 15 seconds.
            boolean result = latch.await(15, TimeUnit.SECONDS);
            if (!result) {
                timedOut = true;
            }
            return response;
        } catch (Throwable t) {
            // Any throwable, including an interruption of the wait, is rethrown unchanged without
            // being wrapped.
            throw sneakyThrow(t);
        }
    }

    public final boolean tryComplete(SearchSugResponse sugResponse) {
        // Only the first caller wins the compareAndSet. The response is written before countDown,
        // so a released waiter reads it.
        if (completed.compareAndSet(false, true)) {
            this.response = sugResponse;
            latch.countDown();
            // When SugExperiment's value is 1 or higher, the call reference is dropped after
            // completion, so a later SugRequest.cancel finds null and does not stop the call.
            if (((Number) (SugExperiment.experimentValue)
                .getValue()).intValue() >= 1) {
                this.call = null;
            }
            return true;
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type variable is unchecked, so the original throwable escapes as
        // it is and the method never returns normally.
        throw (T) thrown;
    }
}
