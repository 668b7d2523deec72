/*
 * Reports that a streak invite was shared, with two required and four optional parameters. invoke
 * clones the reporter through create and runs invokeSuspend. That method starts a mutable map from
 * enter_from and type, adds each optional value that is non-null, and sends the map through the
 * captured EventSender.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "StreakSharePanelAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakSharePanelAnalytics$onShareStreakInvite$1"
)
public final class ShareStreakInviteReporter extends SuspendLambda implements Function2 {
   public final EventSender sender;
   public final String enterFrom;
   public final String type;
   public final String rankNum;
   public final String rankLength;
   public final String channel;
   public final String buttonType;

   public ShareStreakInviteReporter( EventSender localSender,  String enterFrom,  String type,  String rankNum,  String rankLength,  String channel,
  String buttonType, Continuation<? super ShareStreakInviteReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.enterFrom = enterFrom;
      this.type = type;
      this.rankNum = rankNum;
      this.rankLength = rankLength;
      this.channel = channel;
      this.buttonType = buttonType;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Carries all six strings and the sender into a new instance for the given completion.
      return (Continuation)(new ShareStreakInviteReporter(this.sender, this.enterFrom, this.type, this.rankNum, this.rankLength, this.channel, this.buttonType, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p2 must be a Continuation; the copy starts immediately with Unit.
      return ((ShareStreakInviteReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StreakSharePanelAnalytics@fb9b.onShareStreakInvite$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      EventSender eventSender = this.sender;
      // The two required pairs are always placed, with no null check on their values.
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair<>("enter_from", this.enterFrom);
      pairs[1] = new Pair<>("type", this.type);
      // The map has to be mutable because optional keys are put into it afterwards.
      Map<String,String> params = MapUtils.mutableMapOf(pairs);
      // Optional fields are only reported when present
      if (this.rankNum != null) {
         params.put("rank_num", this.rankNum);
      }

      // Only null is checked, so an empty string is still reported; e.g. rankNum "" with the other
      // optionals null gives enter_from, type and rank_num.
      if (this.rankLength != null) {
         params.put("rank_length", this.rankLength);
      }

      if (this.channel != null) {
         params.put("channel", this.channel);
      }

      if (this.buttonType != null) {
         params.put("button_type", this.buttonType);
      }

      // Sent through the sender captured at construction, not through ServiceLocator.
      eventSender.sendEvent("share_streak_invite", params);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("StreakSharePanelAnalytics@fb9b.onShareStreakInvite$1");
      return unit;
   }
}
