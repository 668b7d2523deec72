/*
 * Reports a banner show by passing a caller-built map straight to the caller's EventSender. create
 * makes a copy for each invoke, and invokeSuspend sends the event with nothing added.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "SmartReplyIntroBannerUtil.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.entrance.SmartReplyIntroBannerUtil$reportBannerShow$1"
)
public final class SmartReplyBannerShowReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   // Same map reference as passed to the constructor; no copy is made here.
   public final Map<String,String> eventParams;

   public SmartReplyBannerShowReporter( EventSender localSender,  Map<String,String> eventParams, Continuation<? super SmartReplyBannerShowReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.eventParams = eventParams;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // sender here is the same field as this.sender, so the new instance shares both references.
      return (Continuation)(new SmartReplyBannerShowReporter(sender, this.eventParams, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SmartReplyBannerShowReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("SmartReplyIntroBannerUtil@62a5.reportBannerShow$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // An empty or partial map is sent as it is, since nothing is validated.
      this.sender.sendEvent("ttsocial_chat_guide_card_show", this.eventParams);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("SmartReplyIntroBannerUtil@62a5.reportBannerShow$1");
      return unit;
   }
}
