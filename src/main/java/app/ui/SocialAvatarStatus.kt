/*
 * Reads a user's social avatar generation status from the creation status service and answers
 * whether it has succeeded or is still under way. Each missing step yields UNKNOWN: no user, an
 * empty uid, no service, no observed state or no status.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

object SocialAvatarStatus {
    fun getSocialAvatarStatus(userInfo: User?): SocialAvatarStatus2 {
        if (userInfo == null) {
            return SocialAvatarStatus2.UNKNOWN
        }
        val userId: String? = userInfo.getUid()
        if (userId == null || userId.length == 0) {
            return SocialAvatarStatus2.UNKNOWN
        }
        val statusService = pluggableSpi(ISocialAvatarCreationStatusService::class.java)
        if (statusService != null) {
            var socialAvatarCreationStatus: SocialAvatarCreationStatus? = null
            // Only the current value of the observed state is read here, and later changes are not
            // followed.
            val statusState = statusService.observeCreationStatus(userId)
            if (statusState != null) {
                socialAvatarCreationStatus = statusState.value as SocialAvatarCreationStatus?
            }
            if (socialAvatarCreationStatus != null) {
                val status = socialAvatarCreationStatus.generationStatus
                if (status != null) {
                    return status
                }
                return SocialAvatarStatus2.UNKNOWN
            }
        }
        return SocialAvatarStatus2.UNKNOWN
    }

    fun isSuccessful(userInfo: User?): Boolean {
        // An empty uid returns false at once. A null user falls through to getSocialAvatarStatus,
        // which returns UNKNOWN, so the result is also false.
        return if (userInfo?.getUid()?.length == 0) false else getSocialAvatarStatus(userInfo) == SocialAvatarStatus2.SUCCESSFUL
    }

    fun isInProgressOrDone(userInfo: User?): Boolean {
        // A successful status returns true; otherwise the status is fetched a second time and
        // matched against the four in-progress states.
        return if (isSuccessful(userInfo)) true else listOf(
            SocialAvatarStatus2.GENERATING,
            SocialAvatarStatus2.REGENERATING,
            SocialAvatarStatus2.IN_QUEUE,
            SocialAvatarStatus2.UPLOADING
        ).contains(getSocialAvatarStatus(userInfo) )
    }

}
