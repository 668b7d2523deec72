/*
 * Reports a rejected streak command message with a caller-provided parameter map. Nothing but the
 * map is captured. invokeSuspend looks up the EventSender from ServiceLocator each time it runs
 * and forwards the map under one fixed event name.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "StreakErrorMonitor.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakErrorMonitor$monitorCmdMsgReject$1"
)
public final class StreakErrorRejectReporter extends SuspendLambda implements Function2 {
   // Passed to sendEvent without copying or filtering.
   public final Map<String,String> eventParams;

   public StreakErrorRejectReporter(Map<String,String> eventParams, Continuation<? super StreakErrorRejectReporter> completion){
      super(2, (Continuation) completion);
      this.eventParams = eventParams;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies just the map reference into a new instance for the given completion.
      return (Continuation)(new StreakErrorRejectReporter(this.eventParams, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StreakErrorRejectReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StreakErrorMonitor@ea44.monitorCmdMsgReject$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // Looked up at run time, so whatever sender ServiceLocator holds then gets the event.
      EventSender eventSender = ServiceLocator.instance.getEventSender();
      eventSender.sendEvent("streak_data_reject", this.eventParams);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StreakErrorMonitor@ea44.monitorCmdMsgReject$1");
      return unit;
   }
}
