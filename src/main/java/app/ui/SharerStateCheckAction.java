/*
 * Suspendable predicate over a SharerStateSnapshot. It returns true when the snapshot's loadState
 * is a LoadSuccess or an ErrorResult and false for any other state, so a caller can wait until
 * loading has ended either way.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.ui.share.SharedVideoDeepLinkHelper$collectSharerState$1$state$1$1", f = "SharedVideoDeepLinkHelper.kt", l = {}, m = "invokeSuspend")
public final class SharerStateCheckAction extends SuspendLambda implements Function2 {
   public Object receiver;

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("SharedVideoDeepLinkHelper@a50d.collectSharerState$1$state$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(obj);
      LoadResult<User> loadState = ((SharerStateSnapshot)this.receiver).loadState;
      // Example: a loadState that is neither type, or is null, fails both instanceof tests and
      // yields false.
      Boolean it = loadState instanceof LoadSuccess || loadState instanceof ErrorResult;
      TraceLogger.end("SharedVideoDeepLinkHelper@a50d.collectSharerState$1$state$1$1");
      return it;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((SuspendBody)(Object)this.create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
   }

   public SharerStateCheckAction(Continuation<? super SharerStateCheckAction> completion) {
      super(2, (Continuation)completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SharerStateCheckAction action = new SharerStateCheckAction((Continuation)completion);
      // The receiver is set only here, so the body must run on an instance made by create; a
      // directly constructed one has a null receiver, and reading loadState then throws.
      action.receiver = value;
      return (Continuation)action;
   }
}
