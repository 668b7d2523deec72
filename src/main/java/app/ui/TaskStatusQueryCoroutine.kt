/*
 * Runs one status query for the avatar task poller and stores the outcome in its statusState.
 * orError only picks which key the poller fetches with. The taskKey passed in is the fallback
 * state for every response that is not a usable result. Both the null-response path and the normal
 * path clear isLoading before returning.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi
import kotlinx.coroutines.CoroutineScope

class TaskStatusQueryCoroutine(val orError: Boolean, val repository: AvatarTaskPoller, val taskKey: TaskKey) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("UserNetworkBackedSocialAvatarFastFlowService@5f99.queryState\$1")
        val response: SocialAvatarFastFlowApi.SocialAvatarTaskStatusResponse?
        if (!this.orError) {
            this.repository.logger.info("SocialAvatarOptimize", "getSocialAvatarTaskStatusOrUnknown")
            response = this.repository.fetchTaskStatus(RunningTaskKey)
        } else {
            this.repository.logger.info("SocialAvatarOptimize", "getSocialAvatarTaskStatusOrError")
            response = this.repository.fetchTaskStatus(IdleTaskKey)
        }
        // A null response leaves statusState unchanged.
        if (response == null) {
            this.repository.isLoading.set(false)
            TraceLogger.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.queryState\$1")
            return
        }
        this.repository.logger.info("SocialAvatarOptimize", "response: $response")
        when (response.status) {
            -1, 0, 7 -> {
                // These codes, like any unlisted one, store the fallback taskKey.
                this.repository.statusState.value = this.taskKey
            }
            1, 3 -> {
                // No state is written here. Only retryTask is called before isLoading is cleared.
                this.repository.retryTask()
            }
            2, 4, 8 -> {
                val previewUrl: String? = response.statusExtra?.socialAvatarPreviewUrl
                val taskId: String? = response.taskId
                val inputUri: String? = response.inputUri
                // An absent or empty inputUri counts as a missing selfie.
                val missingSelfie = inputUri == null || inputUri.length == 0
                "missing selfie $missingSelfie, previewUrl: $previewUrl"
                if (missingSelfie) {
                    if (previewUrl != null) {
                        // previewUrl came from statusExtra, so statusExtra is present here. A
                        // missing generationUri becomes an empty string.
                        this.repository.statusState.value = MissingSelfie(previewUrl, response.statusExtra.generationUri ?: "")
                    } else {
                        this.repository.statusState.value = this.taskKey
                    }
                } else if (previewUrl == null || taskId == null) {
                    // A full result needs both previewUrl and taskId, and lacking either falls
                    // back to taskKey.
                    this.repository.statusState.value = this.taskKey
                } else {
                    this.repository.statusState.value = CreatedExpressionState(previewUrl, taskId, response.statusExtra.generationUri ?: "")
                }
            }
            else -> {
                this.repository.statusState.value = this.taskKey
            }
        }
        // Reached after every status branch, including the retry branch.
        this.repository.isLoading.set(false)
        TraceLogger.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.queryState\$1")
    }
}
