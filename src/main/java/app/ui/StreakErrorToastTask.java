/*
 * Coroutine body that shows an error toast on the top page's activity. It uses the captured
 * message, or a default string resource when that message is null or empty. With no top host or no
 * activity, it returns Unit without logging or showing anything. Otherwise it writes a debug log
 * line before the toast. It never suspends and returns Unit on both paths.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.streak.impl.pet.flow.StreakInviteUtil$showErrorToast$1",
   f = "StreakInviteUtil.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StreakErrorToastTask extends SuspendLambda implements Function2 {
   public final String $message;

   public StreakErrorToastTask(String message, Continuation<? super StreakErrorToastTask> completion) {
      super(2, (Continuation) completion);
      this.$message = message;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new StreakErrorToastTask(this.$message, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((StreakErrorToastTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("StreakInviteUtil@c779.showErrorToast$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // The top host is looked up when the body runs, not when it was launched, so the toast lands
      // on whatever page is on top at that moment.
      ScenePageHost host = ActivityStack.getTopHost();
      Activity activity;
      if (host != null) {
         activity = host.getActivity();
      } else {
         activity = null;
      }

      if (!(activity instanceof Activity) || activity == null) {
         Unit unit = Unit.INSTANCE;
         // The end marker is emitted on each return path, so the begin and end markers stay
         // paired.
         IronMan.end("StreakInviteUtil@c779.showErrorToast$1");
         return unit;
      } else {
         StreakPetLogger.logDebug("StreakInviteUtil showErrorToast");
         String message = this.$message;
         // Fall back to the default error text when no message was given
         if (message != null && message.length() != 0) {
            message = this.$message;
         } else {
            message = activity.getString(com.ss.android.ugc.tiktok.lite.R.string.h9f);
         }

         ToastBuilder6 toast = new ToastBuilder6(activity);
         toast.setMessage(message);
         toast.show();
         Unit unit = Unit.INSTANCE;
         IronMan.end("StreakInviteUtil@c779.showErrorToast$1");
         return unit;
      }
   }
}
