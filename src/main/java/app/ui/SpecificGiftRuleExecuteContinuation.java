/*
 * Continuation state object for MatchCountDownTipsProvider.execute. L$0, L$1 and I$0 keep two
 * objects and an int across its suspension point. On resume, invokeSuspend calls execute again
 * with itself.
 */
package app.ui;

@CoroutineDebugInfo(f = "MatchCountDownTipsRules.kt", c = "com.bytedance.android.live.liveinteract.multimatch.ui.SpecificGiftRule", l = {175}, m = "execute")
public final class SpecificGiftRuleExecuteContinuation extends SuspendContinuationImpl {

    public Object L$0;
    public Object L$1;
    public int I$0;
    public int label;
    public Object result;
    public final MatchCountDownTipsProvider provider;

    public SpecificGiftRuleExecuteContinuation(MatchCountDownTipsProvider provider, Continuation<? super SpecificGiftRuleExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SpecificGiftRule@e9cb.execute$1");
        this.result = result;
        // The sign bit marks a resume, so execute reuses this object and continues from label.
        this.label |= Integer.MIN_VALUE;
        Object it = this.provider.execute(this);
        TraceLogger.end("SpecificGiftRule@e9cb.execute$1");
        return it;
    }
}
