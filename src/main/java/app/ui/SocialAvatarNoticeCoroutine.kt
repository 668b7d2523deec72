/*
 * Looks up the current user's social avatar creation status. When it is 0, shows the profile
 * floating notice on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.ui.v2.I18nUserProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showSocialAvatarFloatingNotice(
    activity: HostActivity,
    fragment: I18nUserProfileFragment
) {
    TraceSection.begin("I18nUserProfileFragment@1bc5.showSocialAvatarFloatingNotice\$1")
    // Without a current user id, it closes the trace section before returning early, so begin and
    // end stay paired.
    val userId = AccountProxy.userService().curUserId ?: return TraceSection.end("I18nUserProfileFragment@1bc5.showSocialAvatarFloatingNotice\$1")
    val status = fragment.socialAvatarService.queryCreationStatus(userId)
    if (status == 0) {
        // The notice is shown on Main, and the function waits for it before ending the trace.
        withContext(Dispatchers.Main) {
            showProfileFloatingNoticeIfNeeded(activity, fragment)
        }
    }
    TraceSection.end("I18nUserProfileFragment@1bc5.showSocialAvatarFloatingNotice\$1")
}
