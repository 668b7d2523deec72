/*
 * Extension on SocialAvatarCreationViewModelV2, launched by the upload step, that fetches queue
 * status and publishes the expected wait to onGenerateFailed and selectionFlow. Unlike the base
 * view model version, the computed time stays in a local value and is not stored on the view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.flow.update

internal suspend fun SocialAvatarCreationViewModelV2.performQueueStatus() {
    TraceSection.begin("SocialAvatarCreationViewModelV2@c606.performUploadProcessInBackground\$3\$1")
    val socialAvatarService: ISocialAvatarService =
        ServiceManager.get().getService(ISocialAvatarService::class.java)
    val queueTimeResp = socialAvatarService.getQueueStatus()
    // A null response counts as not normal; only a reported wait of exactly 0 is normal.
    val normalQueue = queueTimeResp?.queueWaitTime == 0L
    // Queue wait plus average task time, both scaled by 1000
    val lastActionTime = ((queueTimeResp?.queueWaitTime ?: 0L) * 1000L) + ((queueTimeResp?.avgTaskTime
        ?: 0L)) * 1000L
    // E.g. wait 2 and task 4 give 6000; the first argument here is always false.
    onGenerateFailed(SocialAvatarUploadingInfo(false, normalQueue, lastActionTime))
    selectionFlow.update { it.copy(lastActionTime = lastActionTime) }
    TraceSection.end("SocialAvatarCreationViewModelV2@c606.performUploadProcessInBackground\$3\$1")
}
