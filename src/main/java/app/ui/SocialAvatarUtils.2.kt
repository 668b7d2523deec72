/*
 * Decides whether social avatars are on from a lazily created access object's enabled flag and a
 * lazily fixed avatar mode.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess

object SocialAvatarUtils {
    private val avatarMode: Int by lazy {
        0
    }

    private val socialAvatarAccess: SocialAvatarAccess by lazy {
        SocialAvatarAccess.Default()
    }

    fun getAvatarMode(): Int {
        return avatarMode
    }

    fun isSocialAvatarEnabled(): Boolean {
        val socialAvatarParams = socialAvatarAccess
        val accessEnabled = socialAvatarParams.isEnabled()
        if (accessEnabled) {
            val mode = getAvatarMode()
            // Only modes 1 and 2 count as enabled; any other mode gives false.
            return mode == 1 || mode == 2
        }
        return false
    }
}
