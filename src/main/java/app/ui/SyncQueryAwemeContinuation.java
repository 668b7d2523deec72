/*
 * Serves as the completion step that releases a caller suspended on a batch detail query. When
 * invoked with a list, an error and a continuation, it ignores both the list and the error. It
 * makes a fresh copy bound to the same cancellable continuation and runs it immediately. The body
 * resumes that continuation between a trace begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;

import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoShareVM$syncQueryAweme$2$1$1",
   f = "TakoDoubleColumnVideoShareVM.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SyncQueryAwemeContinuation extends SuspendLambda implements Function3 {
   public final CancellableContinuation<BatchDetailList> continuation;

   @Override
   public final Object invokeSuspend(Object result) {
      String traceName = "TakoDoubleColumnVideoShareVM@381b.syncQueryAweme$2$1$1";
      TraceLogger.begin(traceName);
      CoroutineSingletons.getCoroutineSuspended();
      // A failed result is rethrown here, so the waiting continuation is not resumed on that path.
      ResultKt.throwOnFailure(result);
      Continuation target = this.continuation;
      Result.constructor_impl(null);
      // The waiting caller is resumed with null, never with the query's list or error.
      target.resumeWith(null);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end(traceName);
      return unit;
   }

   @Override
   public final Object invoke(Object list, Object error, Object completion) {
      Continuation continuation = (Continuation)completion;
      return new SyncQueryAwemeContinuation(this.continuation, continuation).invokeSuspend(Unit.INSTANCE);
   }

   public SyncQueryAwemeContinuation(CancellableContinuation<? super BatchDetailList> continuation, Continuation<? super SyncQueryAwemeContinuation> completion) {
      super(3, (Continuation)completion);
      this.continuation = (CancellableContinuation<BatchDetailList>)continuation;
   }
}
