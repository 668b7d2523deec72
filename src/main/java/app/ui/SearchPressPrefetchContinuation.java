/*
 * On each invokeSuspend call, stores the resumed value in result, sets label's sign bit, and
 * re-enters remote.searchPressPrefetchAck with six null arguments and this object. It returns that
 * call's output, with TraceLogger begin and end calls around it.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.api.SmartSearchRemote",
        f = "SmartSearchRemote.kt",
        l = {107},
        m = "searchPressPrefetchAck"
)
public final class SearchPressPrefetchContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SearchRemoteApi remote;

    public SearchPressPrefetchContinuation(SearchRemoteApi smartSearchRemote, Continuation<? super SearchPressPrefetchContinuation> continuation) {
        super(continuation);
        remote = smartSearchRemote;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartSearchRemote@a2d.searchPressPrefetchAck$1");

        result = obj;
        // Setting the sign bit marks the call as a resume and keeps the lower bits intact.
        label |= Integer.MIN_VALUE;

        Object output = remote.searchPressPrefetchAck(null, null, null, null, null, null, this);
        TraceLogger.end("SmartSearchRemote@a2d.searchPressPrefetchAck$1");
        return output;
    }
}
