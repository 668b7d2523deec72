/*
 * A coroutine step that reports one share panel opening as an analytics event. The sender and the
 * recorded panel data are captured at construction; create copies them into a new job, and invoke
 * runs it at once without suspending. All five event fields are sent as strings.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakShareMonitor$monitorSharePanelOpen$1", f = "StreakShareMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakSharePanelJob extends SuspendLambda implements Function2 {
    public final EventSender eventTracker;
    public final StreakPanelOpenRecordData record;

    public StreakSharePanelJob( final EventSender EventSender, final StreakPanelOpenRecordData record, Continuation<? super StreakSharePanelJob> continuation) {
        super(2, (Continuation) continuation);
        this.eventTracker = EventSender;
        this.record = record;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakSharePanelJob(this.eventTracker, this.record, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StreakSharePanelJob) (Object) create(obj, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StreakShareMonitor@804a.monitorSharePanelOpen$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        EventSender EventSender = this.eventTracker;
        Pair[] pairArr = new Pair[5];
        String str = this.record.enterFrom;
        pairArr[0] = new Pair("enter_from", str);
        // The times are converted with String.valueOf, so numeric values are sent as their decimal
        // text.
        pairArr[1] = new Pair("preload_time", String.valueOf(this.record.preloadTime));
        pairArr[2] = new Pair("show_time", String.valueOf(this.record.showTime));
        // compareAndSet reads and clears the shared first-open flag in one step, so after
        // AccountResultListener4 sets it only one event reports true; for example, the flag is set
        // and two panels then open, giving true and then false.
        pairArr[3] = new Pair("is_first", String.valueOf(StreakReporter.isFirstOpen.compareAndSet(true, false)));
        pairArr[4] = new Pair("result", this.record.result);
        EventSender.sendEvent("streak_share_panel_analytics", MapUtilsKt.mapOfPairs(pairArr));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StreakShareMonitor@804a.monitorSharePanelOpen$1");
        return unit;
    }
}
