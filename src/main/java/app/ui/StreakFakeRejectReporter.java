/*
 * Reports a rejected fake streak write by forwarding a caller-built map under a fixed event name.
 * invoke makes a copy via create and runs invokeSuspend, which fetches the sender from
 * ServiceLocator and sends the map.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakFakeWriteMonitor$monitorFakeMsgReject$1", f = "StreakFakeWriteMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakFakeRejectReporter extends SuspendLambda implements Function2 {
    // Held by reference and sent exactly as supplied.
    public final Map<String,String> eventParams;

    public StreakFakeRejectReporter(Map<String,String> eventParams, Continuation<? super StreakFakeRejectReporter> completion){
        super(2,(Continuation)completion);
        this.eventParams = eventParams;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion){
        // Only the map is carried over; no sender is captured.
        return (Continuation)new StreakFakeRejectReporter(this.eventParams,(Continuation)completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a Continuation; the copy starts at once with Unit as its result.
        return ((StreakFakeRejectReporter)(Object)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("StreakFakeWriteMonitor@39fe.monitorFakeMsgReject$1");
        ContinuationStart.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // Looked up on every run instead of being stored in the reporter.
        EventSender eventSender = ServiceLocator.instance.getEventSender();
        eventSender.sendEvent("streak_fake_data_reject",this.eventParams);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StreakFakeWriteMonitor@39fe.monitorFakeMsgReject$1");
        return unit;
    }
}
