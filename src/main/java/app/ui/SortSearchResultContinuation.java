/*
 * Holds the state of a suspended ImSearchDataSource.sortSearchResult call. When the call resumes,
 * invokeSuspend stores the delivered result, marks label and re-enters sortSearchResult with this
 * object, wrapped in a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.searchengine.message.MessageSearchEngine", f = "MessageSearchEngine.kt", l = {123}, m = "sortSearchResult")
public final class SortSearchResultContinuation extends ContinuationImpl {
    public Object result;
    public final ImSearchDataSource searchDataSource;
    public int label;

    public SortSearchResultContinuation(ImSearchDataSource imSearchDataSource, Continuation<? super SortSearchResultContinuation> continuation) {
        super((Continuation) continuation);
        this.searchDataSource = imSearchDataSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageSearchEngine@252d.sortSearchResult$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the sign bit of label tells sortSearchResult
        // that this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object sorted = this.searchDataSource.sortSearchResult(null, this);
        TraceLogger.end("MessageSearchEngine@252d.sortSearchResult$1");
        return sorted;
    }
}
