/*
 * Coroutine body for a ScreenTimeBreakTrigger that notifies its strategies, removes its popups
 * with REMOVE_BY_BIZ, and clears its three strategy references. The work sits between trace begin
 * and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import sio.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tiktok.pns.screen.trigger.ScreenTimeDashboardTrigger$onAppEnterBackGround$1", f = "ScreenTimeDashboardTrigger.kt", l = {}, m = "invokeSuspend")
public final class ScreenTimeBackgroundJob extends _0mlP implements Function2 {
    public final ScreenTimeBreakTrigger $trigger;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenTimeDashboardTrigger@90b6.onAppEnterBackGround$1");
        CoroutineMarkers.suspended();
        ResultChecks.throwIfFailure(result);
        // notifyStrategies runs first, while strategy, dashboardBackgroundStrategy and
        // screenTimeStrategy are still set. They are nulled only after the removal call.
        this.$trigger.notifyStrategies();
        ScreenTimeBreakTrigger trigger = this.$trigger;
        trigger.removeAllByBiz(RemoveReason.REMOVE_BY_BIZ);
        trigger.strategy = null;
        trigger.dashboardBackgroundStrategy = null;
        trigger.screenTimeStrategy = null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenTimeDashboardTrigger@90b6.onAppEnterBackGround$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke creates a new job for the same trigger and runs it straight through with
        // Unit as the result.
        return ((SuspendBlock) (Object) create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ScreenTimeBackgroundJob(ScreenTimeBreakTrigger screenTimeBreakTrigger, _03KS<? super ScreenTimeBackgroundJob> continuation) {
        super(2, (_03KS) continuation);
        this.$trigger = screenTimeBreakTrigger;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ScreenTimeBackgroundJob(this.$trigger, (_03KS) continuation);
    }
}
