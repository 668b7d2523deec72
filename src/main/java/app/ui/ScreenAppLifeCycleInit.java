/*
 * Suspend lambda that registers PnsMonitorLifeCycleDispatcher.INSTANCE with PnsLifeCycleMonitor:
 * invoke creates a fresh instance bound to the given completion and runs its body with Unit, and
 * the body rethrows a failed result before registering.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.tiktok.pns.ScreenAppLifeCycleManager$initialize$1",
        f = "ScreenAppLifeCycleManager.kt",
        l = {},
        m = "invokeSuspend")
public final class ScreenAppLifeCycleInit extends SuspendLambdaBase implements Function2 {
    public ScreenAppLifeCycleInit(CoroutineContinuation<? super ScreenAppLifeCycleInit> completion) {
        super(2, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenAppLifeCycleManager@7f7e.initialize$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        PnsLifeCycleMonitor.addLifeCycleDispatcher(PnsMonitorLifeCycleDispatcher.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenAppLifeCycleManager@7f7e.initialize$1");
        return unit;
    }

    @Override
    public final CoroutineContinuation<Unit> create(
            Object value,
            CoroutineContinuation<?> completion) {
        // No state is captured, so a copy needs only the new completion.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ScreenAppLifeCycleInit((CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2) {
        CoroutineContinuation completion = (CoroutineContinuation) p2;
        // Builds the instance directly rather than through create; the result matches what create
        // would return, and p1 is not used.
        return new ScreenAppLifeCycleInit(completion).invokeSuspend(Unit.INSTANCE);
    }
}
