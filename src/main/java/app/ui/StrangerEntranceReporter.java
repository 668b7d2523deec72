/*
 * Reports that the message-request entrance was shown, always with enter_from set to
 * notification_page. The only captured state is the sender. invoke copies it through create, and
 * invokeSuspend sends the fixed event.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "IMChatListAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMChatListAnalytics$trackStrangerEntrance$1"
)
public final class StrangerEntranceReporter extends SuspendLambda implements Function2 {
   // The sole input; the parameters sent do not depend on the caller.
   public final EventSender sender;

   public StrangerEntranceReporter( EventSender localSender, Continuation<? super StrangerEntranceReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Only the sender needs to be carried over to the new instance.
      return (Continuation)(new StrangerEntranceReporter(this.sender, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StrangerEntranceReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("IMChatListAnalytics@cbf8.trackStrangerEntrance$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // One fixed pair, so every call sends the same map contents.
      this.sender.sendEvent("show_message_request_entrance",
              PairMaps.mapOf(new Pair<>("enter_from", "notification_page")));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("IMChatListAnalytics@cbf8.trackStrangerEntrance$1");
      return unit;
   }
}
