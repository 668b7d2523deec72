/*
 * Reports a streak link flow event whose only parameter is node, as supplied. invoke copies the
 * reporter with create. invokeSuspend then sends the single-pair map through the captured sender.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "StreakSharePanelAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakSharePanelAnalytics$onStreakLinkFlow$1"
)
public final class StreakLinkFlowReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   // Sent as the node parameter with no check.
   public final String node;

   public StreakLinkFlowReporter( EventSender localSender,  String node, Continuation<? super StreakLinkFlowReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.node = node;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // New instance with the same sender and node, bound to the passed completion.
      return (Continuation)(new StreakLinkFlowReporter(this.sender, this.node, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StreakLinkFlowReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StreakSharePanelAnalytics@fb9b.onStreakLinkFlow$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // Each run builds a new map, so no map object is shared between calls.
      this.sender.sendEvent("streak_link_flow",  MapUtils.mutableMapOf(new Pair[]{new Pair<>("node", this.node)}));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StreakSharePanelAnalytics@fb9b.onStreakLinkFlow$1");
      return unit;
   }
}
