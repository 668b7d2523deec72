/*
 * Continuation for a suspended cancelWithUIHide call on a reach task. On resume it stores the
 * result, flags itself as resumed and calls cancelWithUIHide again with itself. That method then
 * continues from the saved label rather than starting over.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.task.reachtask.impl.ShopTabReachTask", f = "ShopTabReachTask.kt", l = 259, m = "cancelWithUIHide")
public final class ShopTabReachCancelContinuation extends ContinuationImpl {
    /**
     * spilledTask and spilledInput hold values across the suspension for cancelWithUIHide to
     * restore; this class never reads them.
     */
    public Object spilledTask;
    public ReachTaskInput spilledInput;
    public Object result;
    public int label;
    public final ReachTask task;

    public ShopTabReachCancelContinuation(ReachTask reachTask, Continuation<? super ShopTabReachCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.task = reachTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopTabReachTask@1504.cancelWithUIHide$1");
        this.result = obj;
        // Flags the continuation as resumed so cancelWithUIHide reuses it
        this.label |= Integer.MIN_VALUE;
        Object cancelResult = this.task.cancelWithUIHide(null, null, this);
        TraceLogger.end("ShopTabReachTask@1504.cancelWithUIHide$1");
        return cancelResult;
    }
}
