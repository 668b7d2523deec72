/*
 * Feeds an Rx source into a coroutine scope, suspending until the scope closes, then clearing the
 * shared reference.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference

suspend fun <T : Any> CoroutineScope2<T>.collectRxSource(
  source: ObservableSource3<T>
) {
  with(source) {
    val ref = AtomicReference<Any?>()
    subscribe(CallbackObserver2(this@collectRxSource, ref, 1))
    awaitClose2 {
      ref.set(null)
    }
  }
}
