/*
 * Queries the social avatar creation status for one uid through the fragment's service. It returns
 * the result untyped and wraps the call in a trace section.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

class SocialAvatarStatusFetcher(
    private val fragment: I18nMyProfileFragment,
    private val uid: String,
) {

    suspend operator fun invoke(): Any? {
        TraceLogger.beginSection("I18nMyProfileFragment@e77a.fetchSocialAvatarStatus\$2")
        val service: ISocialAvatarCreationStatusService = fragment.socialAvatarService
        // The trace section ends only if this call returns. A throw skips endSection.
        val status = service.queryCreationStatus(uid)
        TraceLogger.endSection("I18nMyProfileFragment@e77a.fetchSocialAvatarStatus\$2")
        return status
    }
}
