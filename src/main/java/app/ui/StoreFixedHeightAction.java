/*
 * Persists the value of FixedHeightHolder.fixedHeight into PreComputeCache under key_fixed_height
 * when run as a two-argument suspend lambda, and returns Unit. invoke builds a new instance on the
 * given continuation and runs the body at once, inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.profile.tab.PreComputePostCountHelper$storeFixedHeight$1", f = "PreComputePostCountHelper.kt", l = {}, m = "invokeSuspend")
public final class StoreFixedHeightAction extends SuspendBlock implements Function2 {
    public StoreFixedHeightAction(CoroutineContinuation<? super StoreFixedHeightAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StoreFixedHeightAction((CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        return new StoreFixedHeightAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PreComputePostCountHelper@f932.storeFixedHeight$1");
        CoroutineIntrinsics.suspendedMarker();
        // Rethrows a failed resume value before anything is stored.
        ResultUtils.throwOnFailure(obj);
        // The held value is cast to Number and narrowed with intValue, so a non-numeric value
        // throws ClassCastException and a fractional one such as 12.7 is stored as 12.
        PreComputeCache.getCache().storeInt("key_fixed_height", ((Number) FixedHeightHolder.fixedHeight.getValue()).intValue());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PreComputePostCountHelper@f932.storeFixedHeight$1");
        return unit;
    }
}
