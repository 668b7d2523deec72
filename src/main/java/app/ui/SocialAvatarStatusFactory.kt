/*
 * Lazy initializer that returns the creation-status service from pluggableSpi, or null if none is
 * found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

class SocialAvatarStatusFactory : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? {
        return pluggableSpi(ISocialAvatarCreationStatusService::class.java)
    }
}
