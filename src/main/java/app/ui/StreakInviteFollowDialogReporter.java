/*
 * Reports an action on the streak follow dialog for one conversation. invoke copies the reporter
 * with create and runs invokeSuspend. That method builds a two-entry mutable map of
 * conversation_id and action and sends it through the captured EventSender.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "StreakSharePanelAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakSharePanelAnalytics$reportStreakInviteFollowDialog$1"
)
public final class StreakInviteFollowDialogReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   public final String conversationId;
   // Stored as given and sent as the action parameter with no mapping.
   public final String action;

   public StreakInviteFollowDialogReporter( EventSender localSender,  String conversationId,  String action, Continuation<? super StreakInviteFollowDialogReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.conversationId = conversationId;
      this.action = action;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // New instance with the same sender, conversation and action, bound to the passed
      // completion.
      return (Continuation)(new StreakInviteFollowDialogReporter(this.sender, this.conversationId, this.action, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The cast of p2 to Continuation fails if anything else is passed.
      return ((StreakInviteFollowDialogReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StreakSharePanelAnalytics@fb9b.reportStreakInviteFollowDialog$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // Both pairs are always built, with no null check on either value before the map is made.
      this.sender.sendEvent("streak_flow_follow_dialog",
              MapUtils.mutableMapOf( new Pair[]{new Pair<>("conversation_id", this.conversationId), new Pair<>("action", this.action)}));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StreakSharePanelAnalytics@fb9b.reportStreakInviteFollowDialog$1");
      return unit;
   }
}
