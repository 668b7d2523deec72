/*
 * Handles team pair match messages for the invited step. It picks one of two auto-send strategies
 * from the message's source type and sends the request through that strategy's link service. A
 * Room is rebuilt from the random-match content for tracking and logging. The request parameters
 * are built from the message and the context's sessionId. Replies always count as success, and
 * trigger messages are ignored.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room

class TeamPairInvitedCoordinator(context: PairContext) :
    BaseCoordinator(context), InvitedCoordinator {
    override val acceptableStates: Set<CoHostStatus>
        get() = arrayOf(
            CoHostStatus.NONE,
            CoHostStatus.WAITED,
            CoHostStatus.PREPARED
        ).toSet()

    override fun handleTeamPairMatch(linkMessage: LinkMessage) {
        // Only message type 201 is handled. Source type 57 goes to the join-group path and 59 to
        // the invite path; anything else is logged as unknown.
        if (linkMessage.messageType == 201 && linkMessage.randomMatchContent?.sourceType == 57L) {
            Logger.info(TAG, "Dispatch team pair match message to step 1 strategy")
            LiveMatchHelper.getService().interactState.matchStep = InteractMode.STEP1
            // A missing room id or owner falls back to 0, so tracking still runs with a zero id.
            val roomId = linkMessage.randomMatchContent?.roomId ?: 0L
            val room = Room().apply {
                id = roomId
                owner = linkMessage.randomMatchContent?.user
                ownerUserId = owner?.id ?: 0L
            }
            CohostTracker.trackRoomEntry(room, LinkmicType.QUICK_LINKMIC.value)
            val strategy = TeamPairAutoSendStrategy(TeamPairJoinParamBuilder(), LiveMatchHelper.getLinkService())
            val sessionId = context.sessionId
            val onSuccess = {
                Logger.info(TAG, "Send Co-Host join group request successfully. roomId=${room.id}")
            }
            // The strategy's own param builder and link service are used. The success callback
            // only logs, and the rest of the response handling is left to
            // JoinGroupRequestCallback.
            val param = strategy.paramBuilder.build(linkMessage, sessionId)
            Logger.info("Step1AutoSendStrategy", "Send Co-Host join group request. param=$param")
            strategy.linkService.joinGroup(param, JoinGroupRequestCallback(onSuccess, strategy, param))
        } else if (linkMessage.messageType == 201 && linkMessage.randomMatchContent?.sourceType == 59L) {
            Logger.info(TAG, "Dispatch team pair match message to step 3 strategy.")
            LiveMatchHelper.getService().interactState.matchStep = InteractMode.STEP3
            val roomId = linkMessage.randomMatchContent?.roomId ?: 0L
            val room = Room().apply {
                id = roomId
                owner = linkMessage.randomMatchContent?.user
                ownerUserId = owner?.id ?: 0L
            }
            CohostTracker.trackRoomEntry(room, LinkmicType.QUICK_LINKMIC.value)
            val strategy = Step3AutoSendStrategy(Step3InviteParamBuilder(), LiveMatchHelper.getLinkService())
            val sessionId = context.sessionId
            val onSuccess = {
                Logger.info(TAG, "Send Co-Host invitation successfully. roomId=${room.id}")
            }
            val param = strategy.paramBuilder.build(linkMessage, sessionId)
            Logger.info("Step3AutoSendStrategy", "Send Co-Host invitation. param=$param")
            // Same as the step 1 path, but sends an invitation with DefaultInviteOptions instead
            // of a join-group request.
            strategy.linkService.invite(param, InviteRequestCallback(strategy, onSuccess), DefaultInviteOptions)
        } else {
            Logger.warn(TAG, "onReceiveTeamPairMatchMessage, unknown message")
        }
    }

    override fun handleTriggerMessage(
        linkerMessage: LinkMessage,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {
        // do nothing
    }

    override fun onReplyMessage(
        reply: MHJoinReplyMessage,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {
        Logger.info(TAG, "onReceiveReplyMessage. msg=$reply")
        // The reply status is not checked, so onSuccess runs for every reply and onFailed is never
        // called.
        onSuccess?.invoke()
    }

    private companion object {
        const val TAG = "TeamPairInvitedCoordinator"
    }
}
