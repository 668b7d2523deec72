/*
 * Coroutine body launched by BreakdownTimer.logEvent that sends the timer's recorded steps. For
 * each step it builds one "im_submitlist_breakdown" event with the tag, step name, load time,
 * query flag and list size, plus any extra params. The timer's steps are read but not cleared, so
 * a later send repeats earlier steps.
 */
package app.ui;

import android.util.ArrayMap;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitListBreakdownLogEvent extends SuspendLambda implements Function2 {
    /**
     * Shared with the caller; steps marked while this runs may or may not be sent.
     */
    public final BreakdownTimer clock;
    public final String bizTag;
    public final boolean isOnQuery;
    public final int listSize;
    /**
     * Optional; null adds no extra fields.
     */
    public final Map<String, String> extraParams;
    public final EventSender eventSender;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SubmitListBreakdownClock@cea9.logEvent$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        for (Map.Entry entry : MapUtilsKt.toMutableMap(this.clock.steps).entrySet()) {
            // A fresh map for each step, so values from one event never leak into the next.
            Map map2 = new ArrayMap();
            map2.put("biz_tag", this.bizTag);
            map2.put("scene", entry.getKey());
            map2.put("load_time", entry.getValue());
            map2.put("is_onquery", String.valueOf(this.isOnQuery));
            map2.put("list_size", String.valueOf(this.listSize));
            Map map3 = this.extraParams;
            if (map3 != null) {
                // Added last, so an extra key such as "scene" replaces the built-in value of the
                // same name.
                map2.putAll(map3);
            }
            this.eventSender.sendEvent("im_submitlist_breakdown", map2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SubmitListBreakdownClock@cea9.logEvent$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it straight
        // away with Unit.
        return ((SubmitListBreakdownLogEvent) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitListBreakdownLogEvent(BreakdownTimer breakdownTimer, String str, boolean z, int i, Map<String, String> map, EventSender eventSender, Continuation continuation) {
        this.clock = breakdownTimer;
        this.bizTag = str;
        this.isOnQuery = z;
        this.listSize = i;
        this.extraParams = map;
        this.eventSender = eventSender;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value, so each run reports the same timer and parameters.
        return new SubmitListBreakdownLogEvent(this.clock, this.bizTag, this.isOnQuery, this.listSize, this.extraParams, this.eventSender, continuation);
    }
}
