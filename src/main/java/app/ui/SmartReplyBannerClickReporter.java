/*
 * Reports a banner click by passing a caller-built parameter map, unchanged, to a caller-supplied
 * EventSender. invoke copies the reporter via create and runs invokeSuspend, which does nothing
 * but the send.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "SmartReplyIntroBannerUtil.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.entrance.SmartReplyIntroBannerUtil$reportBannerClick$1"
)
public final class SmartReplyBannerClickReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   // Held as given and not copied here, so the same map object reaches sendEvent.
   public final Map<String,String> eventParams;

   public SmartReplyBannerClickReporter( EventSender localSender,  Map<String,String> eventParams, Continuation<? super SmartReplyBannerClickReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.eventParams = eventParams;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // New instance sharing the same sender and map reference, bound to the passed completion.
      return (Continuation)(new SmartReplyBannerClickReporter(this.sender, this.eventParams, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SmartReplyBannerClickReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("SmartReplyIntroBannerUtil@62a5.reportBannerClick$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // No keys are added or checked; the event carries exactly what the caller put in the map.
      this.sender.sendEvent("ttsocial_chat_guide_card_click", this.eventParams);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("SmartReplyIntroBannerUtil@62a5.reportBannerClick$1");
      return unit;
   }
}
