/*
 * Asks the pluggable social avatar creation service for a post's current creation status.
 * Uploading, generating, queued and regenerating count as in progress, and that choice selects the
 * action key "view_avatar" over "create_avatar".
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

object SocialAvatarStatus3 {

    fun isAvatarInProgress(awemeId: String?): Boolean {
        // A null or empty id, a missing service or flow, and any other status all count as not in
        // progress.
        if (awemeId == null || awemeId.isEmpty()) {
            return false
        }

        val service = pluggableSpi(ISocialAvatarCreationStatusService::class.java)
        val creationStatusFlow = service?.run { getCreationStatusFlow(awemeId) }
        // Reads only the flow's current value, without waiting for later updates.
        val status = creationStatusFlow?.value as SocialAvatarCreationStatus?

        return when (status?.generationStatus) {
            SocialAvatarStatus2.UPLOADING,
            SocialAvatarStatus2.GENERATING,
            SocialAvatarStatus2.IN_QUEUE,
            SocialAvatarStatus2.REGENERATING,
            -> true
            else -> false
        }
    }

    fun getAvatarActionKey(awemeId: String?): String {
        return if (isAvatarInProgress(awemeId)) {
            "view_avatar"
        } else {
            "create_avatar"
        }
    }
}
