/*
 * Image fetch subscriber that works through an array of fallback requests. It tries the next
 * request on each failure and reports the first success to the callback.
 */
package app.ui;

public final class SequentialFallbackTask extends BaseDataSubscriber<ImageResult2<CloseableImage>> {
    public final FetchResultCallback callback;
    public final CacheCleaner5 cleaner;
    public final ImageRequest3[] requests;
    /**
     * Starts at 1, so requests[0] is never fetched here and the first failure moves on to
     * requests[1].
     */
    public int index = 1;

    public SequentialFallbackTask(FetchResultCallback fetchResultCallback, CacheCleaner5 cleaner, ImageRequest3[] imageRequests) {
        this.callback = fetchResultCallback;
        this.cleaner = cleaner;
        this.requests = imageRequests;
    }

    @Override
    public final void onFailureImpl(DataSource16<ImageResult2<CloseableImage>> dataSource) {
        Throwable e = dataSource.getFailureCause();
        ImageRequest3[] imageRequests = this.requests;
        int i = this.index;
        this.index = i + 1;
        // With three requests, the first two failures fetch requests[1] and requests[2]; the third
        // failure sees index 3 and reports onFailure.
        if (i >= imageRequests.length) {
            // the wrapped cause is built but not handed to the callback
            new RuntimeException(e);
            this.callback.onFailure();
            return;
        }
        // Subscribing itself routes the next result or failure back into this object.
        this.cleaner.fetchImage(imageRequests[i], null).subscribe(this, CallbackExecutors.getInstance());
    }

    @Override
    public final void onNewResultImpl(DataSource16<ImageResult2<CloseableImage>> dataSource) {
        this.callback.onResult(dataSource);
    }
}
