/*
 * After the delay, this stores 3000 as the key's pending timeout, then takes out and runs any
 * pending callback for that key.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal fun searchSurveyAccumulateJob(delayMillis: Long, store: PendingActionStore, key: String): suspend CoroutineScope.() -> Unit =
   {
      MethodTrace.begin("SearchPhotoSurveyConsumeHelper@1e39.startAccumulate\$job\$1")
      DelayHelper.delay(delayMillis)
      store.pendingTimeouts.put(key, 3000L)
      store.pendingCallbacks.remove(key)?.invoke()
      MethodTrace.end("SearchPhotoSurveyConsumeHelper@1e39.startAccumulate\$job\$1")
   }
