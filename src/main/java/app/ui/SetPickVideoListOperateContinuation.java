/*
 * Resume state for SetPickVideoListMutation.operate. It holds the mutation to call again, the
 * result handed in on resume, and the label state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.fanspotlight.service.SetPickVideoListMutation", f = "SetPickVideoListMutation.kt", l = 18, m = "operate")
public final class SetPickVideoListOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SetPickVideoListMutation query;

    public SetPickVideoListOperateContinuation(SetPickVideoListMutation query, Continuation<? super SetPickVideoListOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SetPickVideoListMutation@4aa7.operate$1");
        this.result = obj;
        // The high bit of label marks a resumption, so operate continues from its saved state
        // using this object, and its return value goes back as is.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("SetPickVideoListMutation@4aa7.operate$1");
        return value;
    }
}
