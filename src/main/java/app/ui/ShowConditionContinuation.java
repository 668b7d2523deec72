/*
 * Continuation for TakoFeedPolicy.showNewTakoCommonConditionWithFetch. On resumption it stores the
 * incoming result, sets the top bit of label, and re-enters the policy method with itself between
 * trace markers. It returns that call's outcome.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoEntranceHelper", f = "TakoEntranceHelper.kt", l = {193, 203}, m = "showNewTakoCommonConditionWithFetch")
public final class ShowConditionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TakoFeedPolicy policy;

    public ShowConditionContinuation(TakoFeedPolicy takoFeedPolicy, SuspendContinuation<? super ShowConditionContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.policy = takoFeedPolicy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoEntranceHelper@18be.showNewTakoCommonConditionWithFetch$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit and keeps the lower bits of label as they
        // were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.policy.showNewTakoCommonConditionWithFetch(this);
        TraceLogger.end("TakoEntranceHelper@18be.showNewTakoCommonConditionWithFetch$1");
        return outcome;
    }
}
