package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService

/**
 * Reports, as a Boolean typed as Any, whether the social avatar story post service exists and its
 * enable() returns true.
 */
class SocialAvatarStoryEnabledProvider : Function0<Any> {
    override fun invoke(): Any {
        val iSocialAvatarStoryPostService =
            pluggableSpi(ISocialAvatarStoryPostService::class.java)
        // Comparing with == true turns a missing service into false instead of null.
        return iSocialAvatarStoryPostService?.enable() == true
    }
}
