/*
 * Predicate that is true only when a chat notice task's type is SAY_HI. invoke hands the task to
 * create, which stores it in a new instance's data field. It then runs invokeSuspend, which checks
 * the passed result with ResultUtils.throwOnFailure, compares the type and returns the Boolean at
 * once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$onGetMessageEvent$1$1",
   f = "BaseSingleChatNoticeViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SayHiCheck extends SuspendLambda implements Function2 {
   public Object data;

   public SayHiCheck(Continuation<? super SayHiCheck> completion) {
      super(2, (Continuation) completion);
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Boolean matches;
      // Any other type gives false. data must hold a ChatNoticeTask set by create, or the cast
      // throws ClassCastException.
      if (((ChatNoticeTask) this.data).task == ChatNoticeType.SAY_HI) {
         matches = true;
      } else {
         matches = false;
      }

      Boolean data = matches;
      TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent$1$1");
      return data;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      SayHiCheck check = new SayHiCheck((Continuation) completion);
      check.data = param;
      return (Continuation<Unit>) (Continuation) check;
   }
}
