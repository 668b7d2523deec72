/*
 * Continuation state for a suspending call that reports a TM coin task as done. On resume,
 * invokeSuspend records the delivered value in result and sets the sign bit of label. It then
 * calls repository.reportCoinTm with null arguments and this continuation, and passes that call's
 * return value straight back.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinDataSource", f = "SearchROWCoinDataSource.kt", l = {58}, m = "requestTaskDoneTM")
public final class SearchCoinTaskDoneTmContinuation extends SuspendContinuationImpl {
    public Function1 onResult;
    public Object result;
    public int label;

    // The repository whose reportCoinTm is called again on each resume.
    public final SearchCoinReportTmRepository repository;

    public SearchCoinTaskDoneTmContinuation(SearchCoinReportTmRepository repository, CoroutineContinuation<? super SearchCoinTaskDoneTmContinuation> continuation) {
        super((CoroutineContinuation<Object>) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchROWCoinDataSource@a960.requestTaskDoneTM$1");
        result = obj;
        // Sign bit marks that this continuation is being resumed.
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object reportCoinTm = repository.reportCoinTm(null, null, this);
        TraceLogger.end("SearchROWCoinDataSource@a960.requestTaskDoneTM$1");
        return reportCoinTm;
    }
}
