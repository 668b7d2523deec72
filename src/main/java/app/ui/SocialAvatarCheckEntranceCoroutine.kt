/*
 * Suspending extension on SocialAvatarMainActivity that fetches the task status and decides
 * whether navigation should change the target route. For statuses 4 and 8 it also updates the
 * creation status service, unless the stored state is already reviewed. It then calls
 * socialAvatarNavigation on the default dispatcher. The status fetch and update run in the
 * caller's context; only navigation switches dispatchers.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarMainActivity
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarTaskStatusResponse
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import kotlinx.coroutines.withContext

internal suspend fun SocialAvatarMainActivity.checkEntrance() {
        TraceLogger.begin("SocialAvatarMainActivity@e4a3.checkEntrance$1")
        val socialAvatarApi = SocialAvatarApiProvider.createApi()
        val response: SocialAvatarTaskStatusResponse? = socialAvatarApi.getTaskStatus(null)
        // A null response gives a null status, which falls into the else branch and sets
        // shouldModifyTargetRoute to true.
        val currentStatus = response?.status

        // these task statuses leave the target route unchanged
        val shouldModifyTargetRoute = when (currentStatus) {
            4,
            3,
            8,
            -1 -> false

            else -> true
        }

        val creationStatusService =
            pluggableSpi<ISocialAvatarCreationStatusService>(ISocialAvatarCreationStatusService::class.java)
        val userId =
            (ServiceLocator.locate<AccountService>() as AccountService).curUserId
        if (currentStatus != null &&
            (currentStatus == 4 || currentStatus == 8) &&
            creationStatusService != null
        ) {
            val currentSate = creationStatusService.observeCreationStatus(userId)?.value
            // The update is skipped only when a current state exists and hasReviewed is true.
            if (currentSate == null || !currentSate.hasReviewed) {
                creationStatusService.updateCreationStatus(userId, CreationStatusUpdate(currentStatus))
            }
        }

        // Navigation starts only after the status update call above has returned.
        withContext(CoroutineDispatchers.defaultDispatcher) {
            socialAvatarNavigation(
                this@checkEntrance,
                shouldModifyTargetRoute,
                currentStatus
            )
        }
        TraceLogger.end("SocialAvatarMainActivity@e4a3.checkEntrance$1")
    }
