/*
 * Reports a click on the streak invite toast with a single enter_from parameter. The caller
 * supplies the sender and the source. invoke makes a copy through create, and invokeSuspend sends
 * the one-pair map through that sender.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "StreakSharePanelAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakSharePanelAnalytics$onStreakInviteToastClick$1"
)
public final class StreakInviteToastClickReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   // The only parameter of the event; no null check is made on it.
   public final String enterFrom;

   public StreakInviteToastClickReporter( EventSender localSender, String enterFrom, Continuation<? super StreakInviteToastClickReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.enterFrom = enterFrom;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Carries the sender and enterFrom into a new instance for the given completion.
      return (Continuation)(new StreakInviteToastClickReporter(this.sender, this.enterFrom, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StreakInviteToastClickReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StreakSharePanelAnalytics@fb9b.onStreakInviteToastClick$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // A one-element Pair array feeds mutableMapOf, so the map holds just enter_from.
      this.sender.sendEvent("streak_invite_toast_click",
              MapUtils.mutableMapOf(new Pair[]{new Pair<>("enter_from", this.enterFrom)}));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StreakSharePanelAnalytics@fb9b.onStreakInviteToastClick$1");
      return unit;
   }
}
