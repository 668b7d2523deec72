/*
 * Suspendable action on a SocialAvatarReviewFragment that shows a text toast from a string
 * resource and then turns off the fragment's loading state. create copies the
 * AvatarMessageException and the fragment into a new instance bound to the given continuation, and
 * invoke runs that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment$saveUserSelection$1$1", f = "SocialAvatarReviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveSelectionToastAction extends SuspendLambda implements Function2 {
   public final AvatarMessageException state;
   public final SocialAvatarReviewFragment fragment;

   public SaveSelectionToastAction(AvatarMessageException state, SocialAvatarReviewFragment fragment, Continuation<? super SaveSelectionToastAction> completion) {
      super(2, (Continuation)completion);
      this.state = state;
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SocialAvatarReviewFragment@1d80.saveUserSelection$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      // Here the toast comes first and loading is cleared afterwards, the reverse of the order in
      // RegenerateToastAction.
      TextToastBuilder toast = new TextToastBuilder(this.fragment);
      toast.setText(com.ss.android.ugc.tiktok.lite.R.string.squ);
      toast.show();
      // Clears loading with both flags false; the body returns Unit once this call returns.
      this.fragment.showLoading(false, false);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SocialAvatarReviewFragment@1d80.saveUserSelection$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SaveSelectionToastAction(this.state, this.fragment, completion));
   }
}
