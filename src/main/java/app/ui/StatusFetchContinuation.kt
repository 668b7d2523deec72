/*
 * Fetches task status until one call succeeds, then skips later calls while isFetched stays true.
 * A successful response is spread into the repository's state holders, and polling starts when the
 * task status is 1.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl

private suspend fun MixStudioStatusRepoImpl.fetchStatusOnceAppSession() {
    if (isFetched.get()) {
        return
    }
    try {
        val response = api.getStatus()
        // Set before the task is checked, so a response without a task still counts as fetched,
        // while a thrown failure leaves the flag false for a later retry.
        isFetched.set(true)
        val mixStudioTask = response.mixStudioTask
        if (mixStudioTask == null) {
            taskStatusState.value = UiState.Error
            return
        }
        val status = mixStudioTask.status

        ScopeHelper.runInScope {
            MixStudioLoggers.statusLogger.i {
                "Fetch Status Response: $response"
            }
        }

        updateTaskStatus(status, response.mixStudioTask.results)

        // Update can append state based on server response
        response.allowedToGenerateMore?.let { canAppend ->
            canAppendState.value = canAppend
        }

        // Only the first element is applied; any further elements are ignored.
        response.mixStudioTask.elements?.getOrNull(0)?.let { element ->
            applyNetworkElement(element, response.inputSourceType)
        }

        response.mixStudioTask.baseModels?.let { baseModels ->
            uidListState.value = baseModels.mapNotNull { it.uid?.toString() }
        }

        taskId = response.mixStudioTask.id

        // Mark the polling flag only when results are already present
        val taskResults = response.mixStudioTask.results
        if (!taskResults.isNullOrEmpty()) {
            pollingFlagMap[MixStudioStatusRepoImpl.getCurrentUserId()] = true
        }

        if (status == 1) {
            startPolling(false)
        }
    } catch (e: MixStudioFailureException) {
        // Only MixStudioFailureException becomes Retry; other exceptions propagate to the caller.
        taskStatusState.value = UiState.Retry
    }
}
