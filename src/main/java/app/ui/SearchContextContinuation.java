/*
 * On each invokeSuspend call, stores the resumed value in result, sets the sign bit of label, and
 * re-enters operatorHandler.tryHandleSearchContext with two null arguments and this object. It
 * returns that call's output, with TraceLogger begin and end calls around it.
 */
package app.ui;

/**
 * Continuation state for SmartSearchOperatorHandler.tryHandleSearchContext.
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.SmartSearchOperatorHandler",
        f = "SmartSearchOperatorHandler.kt",
        l = {368},
        m = "tryHandleSearchContext"
)
public final class SearchContextContinuation extends SuspendContinuationImpl {
    public SmartSearchActionImpl repository;
    public Object result;
    public int label;
    public final ChunkDataProcessor operatorHandler;

    public SearchContextContinuation(ChunkDataProcessor smartSearchOperatorHandler, Continuation<? super SearchContextContinuation> continuation) {
        super(continuation);
        operatorHandler = smartSearchOperatorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartSearchOperatorHandler@abb6.tryHandleSearchContext$1");

        result = obj;
        // The sign bit marks the call as a resume, and OR leaves the lower bits of label
        // unchanged.
        label |= Integer.MIN_VALUE;

        Object output = operatorHandler.tryHandleSearchContext(null, null, this);

        TraceLogger.end("SmartSearchOperatorHandler@abb6.tryHandleSearchContext$1");
        return output;
    }
}
