/*
 * Continuation state for a suspending call that reports a Pro coin task as done. When it is
 * resumed, invokeSuspend stores the incoming result and sets the sign bit of label. It then calls
 * repository.reportCoinPro again with null arguments and itself as the continuation, and returns
 * whatever that call returns.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinDataProSource", f = "SearchROWCoinDataProSource.kt", l = {60}, m = "requestTaskDonePro")
public final class SearchCoinTaskDoneProContinuation extends SuspendContinuationImpl {
    public Function1 onResult;
    public Object result;
    public int label;

    // The repository whose reportCoinPro is called again on each resume.
    public final SearchCoinReportProRepository repository;

    public SearchCoinTaskDoneProContinuation(SearchCoinReportProRepository repository, CoroutineContinuation<? super SearchCoinTaskDoneProContinuation> continuation) {
        super((CoroutineContinuation<Object>) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchROWCoinDataProSource@2944.requestTaskDonePro$1");
        result = obj;
        // Sign bit marks that this continuation is being resumed.
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object reportCoinPro = repository.reportCoinPro(null, null, this);
        TraceLogger.end("SearchROWCoinDataProSource@2944.requestTaskDonePro$1");
        return reportCoinPro;
    }
}
