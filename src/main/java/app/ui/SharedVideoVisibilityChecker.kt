/*
 * Decides whether a shared post should be shown. It goes through the post, the block list, the
 * sharer and optional IM privacy checks, and any of these can return false early.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.sharer

object SharedVideoVisibilityChecker {
    fun isSharedVideoVisible(params: VideoItemParams, checkImPrivacy: Boolean): Boolean {
        val aweme = params.aweme ?: return false
        val aid = aweme.aid ?: return false
        if (ServiceRegistry5.getService5().isBlocked(aid)) return false

        val sharer = params.aweme?.sharer ?: return false
        val uid = sharer.uid ?: return false
        val service: IAccountUserService? = ServiceLocator31.getAccountUserService()
        // True when the sharer is not the signed-in user and the event type is homepage_hot. With
        // no account service, the id is compared against null, so any sharer passes that part.
        val trackFromHot = uid != (if (service != null) (service as AccountUserServiceImpl).getCurUserId() else null) &&
                TextUtils.equals(params.mEventType, "homepage_hot") &&
                !TextUtils.equals(params.mEventType, "chat")

        // When asked, IM must be enabled and allowed, and the sharer's followStatus must be 2,
        // before the hot-feed result counts.
        if (checkImPrivacy) {
            if (IMServiceProvider.getImSettingsProvider().isImDisabled()) return false
            if (IMServiceProvider.getIMService(false).getImPrivacySettings().isDenied()) return false
            val sharer1 = params.aweme?.sharer ?: return false
            if (sharer1.followStatus != 2) return false
        }
        return trackFromHot
    }
}
