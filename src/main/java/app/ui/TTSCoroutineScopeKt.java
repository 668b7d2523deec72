/*
 * Creates a coroutine scope combining Dispatchers4's context, a new job and an exception handler
 * keyed by CoroutineExceptionHandler.Key, so each call yields an independent scope.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TTSCoroutineScopeKt {

   public static final CoroutineScope createCoroutineScope() {
      Job job = JobCanceller2.createJob();
      ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
      ScopeExceptionHandler handler = new ScopeExceptionHandler(key, 1);
      return CoroutineScopeFactory2.create(Dispatchers4.INSTANCE.plus(job).plus(handler));
   }
}
