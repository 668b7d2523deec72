/*
 * Continuation for a suspended show call on a reach task. On resume it saves the result, sets the
 * resumed flag on label and calls show again with itself, so execution picks up at the saved step.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.task.reachtask.impl.ShopTabReachTask", f = "ShopTabReachTask.kt", l = {91,
        92}, m = "show")
public final class ShopTabReachShowContinuation extends ContinuationImpl {
    public Object result;
    // label records which suspension point show reached; the high bit added on resume marks this
    // object for reuse.
    public int label;
    public final ReachTask task;

    public ShopTabReachShowContinuation(ReachTask reachTask, Continuation<? super ShopTabReachShowContinuation> continuation) {
        super((Continuation) continuation);
        this.task = reachTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopTabReachTask@1504.show$1");
        this.result = obj;
        // Flags the continuation as resumed so show reuses it
        this.label |= Integer.MIN_VALUE;
        Object show = this.task.show(null, this);
        TraceLogger.end("ShopTabReachTask@1504.show$1");
        return show;
    }
}
