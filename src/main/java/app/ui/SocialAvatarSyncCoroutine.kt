/*
 * Gets the social avatar creation status service from ServiceManager and queries the status for
 * the current user id inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

suspend fun syncSocialAvatar() {
    TraceSection.begin("SocialAvatarSyncLegoTask@d890.run\$1")
    ServiceManager.get()
        .getService(ISocialAvatarCreationStatusService::class.java)
        .queryCreationStatus(AccountProxy.userService().curUserId)
    TraceSection.end("SocialAvatarSyncLegoTask@d890.run\$1")
}
