/*
 * A coroutine body that, when run, asks the stored screen-time dashboard to add its strategy once.
 * It then returns Unit inside a trace section. invoke builds a fresh instance through create,
 * which passes along the same dashboard and the given completion, then runs it with Unit. A failed
 * resume value is rethrown before the dashboard is touched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.pns.screen.trigger.ScreenTimeDashboardTrigger$onAppEnterForeground$1", f = "ScreenTimeDashboardTrigger.kt", l = {}, m = "invokeSuspend")
public final class ScreenTimeForegroundContinuation extends SuspendLambda implements Function2 {
    // The dashboard that receives the strategy. Every copy made by create shares this same
    // instance.
    public final ScreenTimeDashboard this$0;

    public ScreenTimeForegroundContinuation(ScreenTimeDashboard dashboard, Continuation<? super ScreenTimeForegroundContinuation> completion) {
        super(2, (Continuation) completion);
        this.this$0 = dashboard;
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("ScreenTimeDashboardTrigger@90b6.onAppEnterForeground$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(os);
        // Each run calls this once, so two runs of the lambda add the strategy twice unless the
        // dashboard guards against that.
        this.this$0.addScreenTimeStrategy();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ScreenTimeDashboardTrigger@90b6.onAppEnterForeground$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new ScreenTimeForegroundContinuation(this.this$0, (Continuation) completion);
    }
}
