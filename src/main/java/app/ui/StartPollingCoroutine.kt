/*
 * Polls the task status for as long as the given scope is active. Each successful fetch resets the
 * retry counter, updates the append permission, runs StatusPollingContinuation, and passes the
 * status and results to the repository. A status of 1 means the task is still running; any other
 * status, including null, stops polling. A failed fetch is retried every 5000 ms until three
 * consecutive failures occur.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StartPollingCoroutine(
    private val repo: MixStudioStatusRepoImpl,
    private val attempt: Int,
    private val fromStart: Boolean
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                var response = repo.api.fetchStatus()
                repo.retryCounter.set(0)
                val task = response.mixStudioTask
                val status = task?.status
                response.allowedToGenerateMore?.let { allowed ->
                    repo.canAppendState.value = allowed
                }
                // The continuation runs inside its own coroutineScope, so the loop waits for it
                // and its children before updating the task status.
                coroutineScope(
                    StatusPollingContinuation(repo, response, attempt, fromStart)
                )
                repo.updateTaskStatus(status, task?.results)
                repo.logger.log("TaskStatusRepo", "[network] status: ${status}, result id list: ${repo.stickerIdsState.value}")
                // The wait uses the server's interval when one is given: pollingIntervalMs 2000
                // waits 2000 ms, and null waits 5000 ms.
                if (status != null && status == 1) {
                    delay(response.pollingIntervalMs?.toLong() ?: 5000)
                } else {
                    repo.stopPolling()
                    break
                }
            } catch (e: MixStudioFailureException) {
                // The counter lives on the repository and is reset by every success, so only
                // consecutive failures count. Failures 1 and 2 wait 5000 ms, and the third ends
                // polling.
                val retries = repo.retryCounter.incrementAndGet()
                repo.logger.log("TaskStatusRepo", "[network] status failed, retryCount: ${retries}")
                if (retries >= 3) {
                    // A countdown equal to Double.MAX_VALUE leads to the empty state with
                    // errorInfo set. Any other value hides the status without recording an error.
                    if ((repo.countdownState.value as Number).toDouble() == Double.MAX_VALUE) {
                        repo.taskStatusState.value = UiStateEmpty
                        repo.errorInfo = when (e.reason) {
                            FetchErrorType.TIMEOUT -> MixStudioGenerationError(
                                MixStudioErrorType.MIX_STUDIO_LATEST,
                                MixStudioErrorDetail.TIMEOUT
                            )

                            FetchErrorType.NETWORK_EXCEPTION -> MixStudioGenerationError(
                                MixStudioErrorType.MIX_STUDIO_LATEST,
                                MixStudioErrorDetail.NETWORK_EXCEPTION
                            )
                        }
                    } else {
                        repo.taskStatusState.value = UiStateHidden
                    }
                    // On both paths polling is stopped before the loop exits.
                    repo.stopPolling()
                    break
                } else {
                    delay(5000)
                }
            }
        }
    }
}
