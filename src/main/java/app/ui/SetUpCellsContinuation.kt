/*
 * Fetches the avatar quota in the caller's context, then moves to the main thread to start
 * regeneration or report a server error on the fragment.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment
import com.ss.android.ugc.ur.socialavatar.SocialAvatarManagementAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun SetUpCellsContinuation(
    view: View,
    fragment: SocialAvatarBottomSheetActionFragment,
) {
    // The try also covers the regenerate step, so exceptions thrown there are caught here as well.
    try {
        val quotaResponse = SocialAvatarManagementAPI.create().socialAvatarQuota()
        // Only the follow-up work that touches the view and fragment runs on Main; the quota
        // request above stays in the caller's context.
        withContext(Dispatchers.Main) {
            RegenerateActionContinuation(quotaResponse, view, fragment)
        }
    } catch (e: Exception) {
        // Only server-side errors are reported back on the main thread
        if (e is ApiServerException) {
            withContext(Dispatchers.Main) {
                RegenerateErrorContinuation(fragment, e)
            }
        }
    }
}
