/*
 * Resumes the helper's suspend storeVisualSearchHistory: it keeps the value it is resumed with,
 * flags a resumption and calls the helper again with this continuation, so the helper can carry on
 * from the saved label and result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchHistoryHelper", f = "VisualSearchHistoryHelper.kt", l = {167, 190}, m = "storeVisualSearchHistory")
public final class StoreVisualSearchHistoryContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final VisualSearchHistoryHelper helper;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMarker.begin("VisualSearchHistoryHelper@5cc6.storeVisualSearchHistory$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resumption of the existing state machine, not
        // a new store.
        this.label |= Integer.MIN_VALUE;
        Object stored = this.helper.storeVisualSearchHistory(null, null, null, null, null, null, null, null, null, null, this);
        TraceMarker.end("VisualSearchHistoryHelper@5cc6.storeVisualSearchHistory$1");
        return stored;
    }

    public StoreVisualSearchHistoryContinuation(VisualSearchHistoryHelper visualSearchHistoryHelper, Continuation<? super StoreVisualSearchHistoryContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = visualSearchHistoryHelper;
    }
}
