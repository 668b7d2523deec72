/*
 * Bridges a coroutine flow to a completion sink. Each value goes to onNext, and the sink completes
 * when the flow ends.
 */
package app.ui

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class RxAsObservableJob(
    private val flow: Flow<Any?>,
    private val emitter: CompletionSink<Any?>
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    try {
      flow.collect { value ->
        emitter.onNext(value)
      }
      // Runs only if the flow finished without throwing.
      emitter.onComplete()
    } catch (e: Throwable) {
      // Cancellation completes the stream; other errors go to the emitter or the scope's handler
      if (e is CancellationException) {
        emitter.onComplete()
      } else {
        // tryOnError returning false means the sink refused the error, so the scope context's
        // handler gets it instead.
        if (!emitter.tryOnError(e)) {
          CoroutineExceptionUtils.handle(scope.coroutineContext, e)
        }
      }
    }
  }
}
