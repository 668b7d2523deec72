/*
 * Releases a caller suspended on a batch detail query once the query completes. Invoking it with a
 * list, an error and a continuation discards the list and the error. It builds a fresh copy tied
 * to the same cancellable continuation and runs that copy's body at once. The body resumes the
 * continuation inside a begin/end trace.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;

import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhanced.inner.TakoEnhancedVideoDetailFeedListModel$syncQueryAweme$2$1$1",
   f = "TakoEnhancedVideoDetailFeedListModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SyncQueryAwemeEnhancedContinuation extends SuspendLambda implements Function3 {
   public final CancellableContinuation<BatchDetailList> continuation;

   @Override
   public final Object invokeSuspend(Object result) {
      String traceName = "TakoEnhancedVideoDetailFeedListModel@c88f.syncQueryAweme$2$1$1";
      TraceLogger.begin(traceName);
      CoroutineSingletons.getCoroutineSuspended();
      // When the incoming result is a failure it is rethrown, and the trace is left open.
      ResultKt.throwOnFailure(result);
      Continuation target = this.continuation;
      Result.constructor_impl(null);
      // The continuation is always resumed with null, whatever the query produced.
      target.resumeWith(null);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end(traceName);
      return unit;
   }

   @Override
   public final Object invoke(Object list, Object error, Object completion) {
      Continuation continuation = (Continuation)completion;
      // Each invocation creates a new instance, so the shared continuation field is the only state
      // carried over.
      return new SyncQueryAwemeEnhancedContinuation(this.continuation, continuation).invokeSuspend(Unit.INSTANCE);
   }

   public SyncQueryAwemeEnhancedContinuation(CancellableContinuation<? super BatchDetailList> continuation, Continuation<? super SyncQueryAwemeEnhancedContinuation> completion) {
      super(3, (Continuation)completion);
      this.continuation = (CancellableContinuation<BatchDetailList>)continuation;
   }
}
