/*
 * Continuation object that keeps the saved state of the scheduler's processing loop between
 * suspensions and re-enters processLoop each time it is resumed.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.retry.LoopingNetworkRequestRetryScheduler", f = "NetworkRequestRetryScheduler.kt", l = {613, 401, 415, 426, 434, 623, 623, 623, 623}, m = "startProcessingLoop")
public final class StartProcessingLoopContinuation extends SuspendContinuationImpl {
    // L$0 and L$1 carry locals across suspension points; label tells processLoop where to
    // continue.
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final LoopingNetworkRequestRetryScheduler this$0;

    public StartProcessingLoopContinuation(LoopingNetworkRequestRetryScheduler loopingNetworkRequestRetryScheduler, Continuation<? super StartProcessingLoopContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = loopingNetworkRequestRetryScheduler;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.startProcessingLoop$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever processLoop returns, including a suspension marker, is passed straight back to
        // the caller that resumed this object.
        Object loopResult = this.this$0.processLoop(null, this);
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.startProcessingLoop$1");
        return loopResult;
    }
}
