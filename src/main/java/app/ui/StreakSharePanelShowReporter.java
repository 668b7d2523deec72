/*
 * Reports that the streak share panel was shown, tagged with enter_from. The caller's EventSender
 * and source are captured. invoke copies them into a new instance through create, and
 * invokeSuspend sends a one-entry mutable map.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "StreakSharePanelAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakSharePanelAnalytics$onShowStreakSharePanel$1"
)
public final class StreakSharePanelShowReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   // The single event parameter; no null check is made before it is sent.
   public final String enterFrom;

   public StreakSharePanelShowReporter( EventSender localSender, String enterFrom, Continuation<? super StreakSharePanelShowReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.enterFrom = enterFrom;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Carries the sender and enterFrom over to a new instance bound to the given completion.
      return (Continuation)(new StreakSharePanelShowReporter(this.sender, this.enterFrom, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StreakSharePanelShowReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StreakSharePanelAnalytics@fb9b.onShowStreakSharePanel$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // A fresh mutable map holding only enter_from is built on every run.
      this.sender.sendEvent("show_streak_share_panel",
              MapUtils.mutableMapOf(new Pair[]{new Pair<>("enter_from", this.enterFrom)}));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StreakSharePanelAnalytics@fb9b.onShowStreakSharePanel$1");
      return unit;
   }
}
