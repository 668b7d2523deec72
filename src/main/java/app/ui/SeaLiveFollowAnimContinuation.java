/*
 * Continuation state for the suspending follow-animation handle call. It saves the resumed value,
 * flags the label as a resume, and calls the action's handle again with itself so execution
 * continues where it stopped.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.communication.action.SeaLiveHandleFollowAnimAction", f = "SeaLiveHandleFollowAnimAction.kt", l = 31, m = "handle")
public final class SeaLiveFollowAnimContinuation extends SuspendContinuationImpl {
    public Object pendingArg;
    public int label;
    public final FollowAnimAction action;

    public SeaLiveFollowAnimContinuation(FollowAnimAction action, Continuation<? super SeaLiveFollowAnimContinuation> continuation) {
        super((Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SeaLiveHandleFollowAnimAction@44cd.handle$1");
        this.pendingArg = obj;
        this.label |= Integer.MIN_VALUE;
        // This result may be the suspended marker if handle suspends again.
        Object handle = this.action.handle(null, this);
        TraceSection.end("SeaLiveHandleFollowAnimAction@44cd.handle$1");
        return handle;
    }
}
