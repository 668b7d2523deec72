/*
 * Registers a popup task at priority 140. When launched, it runs the share-avatar-to-DM flow in
 * the activity's lifecycle scope and then tells the state machine that the popup is dismissed.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.share.ShareService
import kotlinx.coroutines.launch

@PopupTaskName("profile_social_avatar_share_to_dm")
class SocialAvatarShareToDmPopTask (
    private val context: HostActivity
) : PopupTask3() {
    override val priority: Int = 140
    override fun buildParams(): PopupRequest = PopupRequest(context, context, null)

    /**
     * Resolved from the holder on first use rather than at construction.
     */
    private val shareService: ShareService by lazy {
        ShareServiceHolder.instance
    }

    override fun launchPopup(request: PopupRequest, stateMachine: PopupStateMachine) {
        context.lifecycleScope.launch {

            TraceLogger.begin("SocialAvatarShareToDMPopTask@262a.showPopup\$1")
            shareService.shareSocialAvatarToDm(
                context,
                Bundle()
            )
            stateMachine.dismiss()
            TraceLogger.end("SocialAvatarShareToDMPopTask@262a.showPopup\$1")
        }
    }
}
