/*
 * Resume state for SearchMusicListQuery.operate. It keeps the query to call again, the resumed
 * result, and the label state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.api.search.SearchMusicListQuery", f = "SearchMusicListQuery.kt", l = 17, m = "operate")
public final class SearchMusicListOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SearchMusicListQuery query;

    public SearchMusicListOperateContinuation(SearchMusicListQuery query, Continuation<? super SearchMusicListOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchMusicListQuery@fd85.operate$1");
        this.result = obj;
        // Setting the sign bit tells operate it is resuming this frame rather than starting fresh;
        // its return value is passed straight through between the trace markers.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("SearchMusicListQuery@fd85.operate$1");
        return value;
    }
}
