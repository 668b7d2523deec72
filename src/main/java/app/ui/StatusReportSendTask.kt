/*
 * Sends a status update through staggered parallel attempts and delivers the result on the main
 * dispatcher. Attempt i waits i times delayIncrementMs, and an attempt whose start is five seconds
 * or more after currentTime is skipped. The Ref holders are shared by all attempt coroutines to
 * collect the response, the failure count and the last error. Once every attempt has finished,
 * callback gets the response, or else respCallback gets the last error.
 */
package app.ui

import com.bytedance.android.livesdk.api.StatusKtApi
import com.bytedance.android.livesdk.chatroom.model.UpdateStatusResponse
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.sendStatusV3(
  maxAttempts: Int,
  delays: MutableList<Job>,
  delayIncrementMs: Int,
  currentTime: Long,
  req: Param,
  resp: Ref.ObjectRef<ExtraBaseResponse<UpdateStatusResponse>?>,
  totalFailures: Ref.IntRef,
  lastFailureReason: Ref.ObjectRef<Throwable?>,
  callback: (ExtraBaseResponse<UpdateStatusResponse>, Int) -> Unit,
  respCallback: (Throwable, Int) -> Unit,
) {
  for (i in 0 until maxAttempts) {
    val item = launch {
      runCatching {
        // For example, with delayIncrementMs 300, the attempts start at 0, 300 and 600 ms.
        delay(i * delayIncrementMs.toLong())
        // Attempts that would start 5 seconds or more after the first one are skipped.
        if (System.currentTimeMillis() - currentTime >= 5000L) {
          return@launch
        }

        val statusService = GuardApiSourceProvider
          .mGuardApiSource
          .createServiceWithoutSource(StatusKtApi::class.java)
        val response =
          statusService.sendStatusCoroutine(
            req.appId,
            req.actionType,
            req.sendTime,
            req.processId,
            req.gslb,
            req.timeout,
            req.timeoutInMs,
          )
        // Here isActive is the attempt's own job, so an attempt that another winner has already
        // cancelled does not store its response.
        if (isActive && response != null) {
          resp.element = response
          // The first successful attempt cancels all other attempts.
          delays.forEach { it.cancel(null) }
        }
      }
        .onFailure {
          // Cancellations caused by a winning attempt are not counted as failures.
          if (it !is CancellationException && isActive) {
            totalFailures.element++
            lastFailureReason.element = it
          }
        }
    }

    delays.add(item)
  }

  // Waits for every attempt, including skipped and cancelled ones, before reporting.
  delays.forEach { it.join() }
  withContext(Dispatchers.Main) {
    val response = resp.element
    if (response != null) {
      callback(response, totalFailures.element)
    } else {
      // If every attempt was skipped or cancelled without a counted error, neither callback runs.
      lastFailureReason.element?.let { respCallback(it, totalFailures.element) }
    }
  }
}
