/*
 * Continuation object for the suspending stopPreTask call on the coupon API companion. It keeps
 * the label and last result across suspensions. When resumed, it records the result, sets the
 * label's sign bit and calls stopPreTask again with itself so the call continues where it stopped.
 * Each resumption runs inside a trace section.
 */
package app.ui;

/**
 * 协程续体类 - StopPreTaskContinuation
 */
@CoroutineDebugInfo(
    className = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.CouponApi$Companion",
    fileName = "CouponApi.kt",
    lineNumber = 26,
    methodName = "stopPreTask"
)
public final class StopPreTaskContinuation extends SuspendContinuationImpl {
    
    public Object result;
    public int label;
    
    public final CouponApiCompanion companion;
    
    public StopPreTaskContinuation(CouponApiCompanion companion, Continuation<? super StopPreTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.companion = companion;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CouponApi$Companion@1b1c.stopPreTask$1");
        this.result = result;
        // The sign bit marks this as a resume of stopPreTask, not a new call that would need a
        // fresh continuation.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = companion.stopPreTask(this);
        TraceLogger.end("CouponApi$Companion@1b1c.stopPreTask$1");
        return returnValue;
    }
}
