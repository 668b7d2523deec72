/*
 * Opens a chat with one contact when invoked, as the click action of a share toast. It fills the
 * chat parameters with reporting fields from the request and the video, then posts a toast event.
 */
package app.ui

import com.ss.android.ugc.aweme.ShareMessageToastHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

class ShareMessageToastAction(
        private val shareMessageToastHelper: ShareMessageToastHelper,
        private val request: ShareMessageToastParams,
        private val contact: IMContact,
        private val enterFrom: String,
        private val enterMethod: String,
        private val aweme: Aweme?,
        private val forceNotInbox: Boolean,
        private val activityStatus: ActivityStatus,
    ) : () -> Unit {
        override fun invoke() {
            // With no context no chat opens, but the toast event at the end is still posted.
            shareMessageToastHelper.getContext()?.let {
                // Only streak invites add report params; a null streak scene is passed as an empty
                // string.
                if (request.itemType == "streak_invite") {
                    StreakServiceHolder.getStreakService().addReportParams(request.streakShareScene ?: "")
                }
                val msgParams = EnterChatParams(it, contact)
                // The enter from and enter method come from the constructor arguments, not from
                // the same fields in the request.
                msgParams.setEnterFromForMob(enterFrom)
                msgParams.setEnterMethodForMob(enterMethod)
                msgParams.setEnterFrom(6)
                msgParams.setAuthorId(IMAwemeServiceHolder.getAwemeService()?.getAwemeId(aweme).orEmpty())
                msgParams.setGroupId(aweme?.aid.orEmpty())
                // Quick chat is on unless `forceNotInbox` is set.
                msgParams.quickChat = !forceNotInbox
                msgParams.activityStatus = activityStatus
                // Panel source for mob reporting: the given one, else the enter method, else "share_panel"
                val pp = request.panelSource
                    ?: if (request.enterMethod.isNotEmpty()) request.enterMethod else "share_panel"
                msgParams.getExtraMobParams()["panel_source"] = pp
                IMServiceLoader.getService(false).imChatService.startChat(msgParams, null)
            }
            // Posted on every invocation, whether or not a chat was opened.
            EventPoster.post(ShareMessageToastEvent(request, request.toastId))
        }
    }
