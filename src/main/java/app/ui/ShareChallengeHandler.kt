/*
 * Opens a shared challenge's detail page from chat and records the share against the session's
 * user and conversation.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.ShareChallengeContent
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import java.util.UUID

class ShareChallengeHandler(@JvmField val sessionInfo: SessionInfo) : MultiShareWebClick {
    override fun openChallenge(
        context: Context,
        shareChallengeContent: ShareChallengeContent
    ) {
        // A null challenge id ends the call with no navigation and no analytics.
        val challengeId = shareChallengeContent.challengeId ?: return
        val isCommerce = shareChallengeContent.isCommerce
        // One random id goes into both the route's process_id and the analytics call, so the two
        // can be matched.
        val processId = UUID.randomUUID().toString()
        val route = SmartRouter.buildRoute(
            context,
            "aweme://challenge/detail/" + challengeId
        )
        // isCommerce true becomes "1" and false becomes "0".
        route.withParam("is_commerce", if (isCommerce) "1" else "0")
        route.withParam("enter_from", "chat")
        route.withParam("process_id", processId)
        route.open()
        // Tracking runs after route.open() and is skipped when pluggableSpi returns null.
        pluggableSpi(IIMMessageAdapterAnalytics::class.java)?.trackChallengeShare(
            challengeId,
            sessionInfo.singleChatFromUserId,
            sessionInfo.conversationId,
            processId,
            ServiceLocator.instance.getUserId()
        )
    }
}
