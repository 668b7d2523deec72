/*
 * Fetches the avatar queue status, turns it into an expected wait in milliseconds and saves that
 * for the current user through fastFlowService. Chat entries use queue type 6 and all others use
 * type 1; a failed query returns early without saving.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import java.util.concurrent.TimeUnit

suspend fun SocialAvatarCreationServiceImpl.performUploadProcessInBackground(entry: AvatarCreateRequest) {
    TraceSection.begin("SocialAvatarCreationServiceImpl@40e4.performUploadProcessInBackground$2$1")
    val queueType =
        if (entry.entrySource == "chat") 6 else 1

    val result = try {
        SocialAvatarFastFlowApiHolder.api.value.getSocialAvatarQueueStatus(queueType)
    } catch (e: Exception) {
        TraceSection.end("SocialAvatarCreationServiceImpl@40e4.performUploadProcessInBackground$2$1")
        return
    }
    val dataReadyDelay =
        (result.queueWaitTime ?: 0L) + (result.avgTaskTime ?: 0L)
    val buffer =
        MixStudioSettings.INSTANCE.avatarGenerationBufferSeconds().toLong()
    val totalDelaySec =
        dataReadyDelay + buffer
    // For example, queueWaitTime 30, avgTaskTime 20 and a 10-second buffer give 60 seconds, stored
    // as 60000 ms; a missing time counts as 0.
    val calculatedTime =
        TimeUnit.SECONDS.toMillis(totalDelaySec)
    val params = SocialAvatarQueueCallbackImpl(calculatedTime)
    fastFlowService().saveStatus(SocialAvatarCreationServiceImpl.getCurrentUserId(), params)
    TraceSection.end("SocialAvatarCreationServiceImpl@40e4.performUploadProcessInBackground$2$1")
}
