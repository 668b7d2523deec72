/*
 * Coordinator for the side that receives a team-pair invitation; it accepts only the WAITED and
 * PREPARED statuses. On an invitation with a positive inner channel id, it builds a reply carrying
 * the source type and algo request id taken from the message, and sends it through the multi-host
 * service. InviteReplyCallback then carries the outcome on to onSuccess or onFailure.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinBizContent
import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinReplyBizContent
import webcast.im.JoinGroupMessageExtra

class TeamPairReceivedCoordinator(context: PairContext) : BaseCoordinator(context), PairReceiver {

    override fun getAcceptableStatuses(): Set<CoHostStatus> {
        return setOf(CoHostStatus.WAITED, CoHostStatus.PREPARED)
    }

    override fun onInvitationPrepared(message: MHJoinMessage, onSuccess: () -> Unit, onFailure: () -> Unit) {
    }

    override fun receiveInvitation(message: MHJoinMessage, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // A non-positive inner channel id shows a toast and calls onFailure, and no reply is sent.
        if (message.getInnerChannelId() <= 0L) {
            LiveLogger.error("TeamPairReceivedCoordinator", "channelId is invalid, inner channelId = " +
                    message.getInnerChannelId())
            ToastUtils.show("invalid channeldId=" + message.getInnerChannelId())
            onFailure.invoke()
            return
        }
        val groupChannelId: Long = message.getChannelId()
        val opUserId: Long = message.getUserId()
        // The source type stays 0 unless the message has both biz content and a biz extra. The
        // algo request id falls back to an empty string when biz content is missing.
        var sourceType = 0
        val bizContent = MHJoinReplyBizContent(0, "")
        val joinBizContent: MHJoinBizContent? = message.getBizContent()
        if (joinBizContent != null) {
            val extra: JoinGroupMessageExtra? = joinBizContent.bizExtra
            if (extra != null) {
                sourceType = extra.sourceType.toInt()
            }
        }
        bizContent.sourceType = sourceType
        bizContent.algoRequestId = joinBizContent?.algoRequestId ?: ""
        // The inner channel id doubles as the match id in the reply.
        val matchId: Long = message.getInnerChannelId()
        val scenes = ArrayList<String>()
        scenes.add("reply_team_pair")
        val replyParam = JoinReplyParam(1, groupChannelId, opUserId, matchId, 0L,
                null, 1, null, bizContent, scenes, 304)
        LiveLogger.debug("TeamPairReceivedCoordinator", "Get invitation. Send agreement back")
        LiveInteractServices.getMultiHostService().replyInvitation(replyParam, InviteReplyCallback(this,
                opUserId, onSuccess, onFailure))
    }
}
