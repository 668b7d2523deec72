/*
 * Answers the sendGameScoreToFriend bridge call. It submits the score, game ID, emoji data and
 * conversation member IDs to the social game API, then completes with a newly created
 * SendScoreResult.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * BridgeMethod implementation for sendGameScoreToFriend
 */
class SendGameScoreToFriendMethodIDL : AbsSendGameScoreToFriendMethodIDL() {
    override suspend fun handle(
        xBridgePlatformType: XBridgePlatformType, conversationId: String,
        params: SendGameScoreParams, completionBlock: CompletionBlock<SendScoreResult>,
        bridgeContext: ConversationBridgeMethod
    ): Unit {
        TraceLogger.begin("SendGameScoreToFriendMethodIDL@9ade.handle\$2")
        val conversation = ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(params.conversationId)
        // A conversation that is not found leaves userIds null.
        val userIds = conversation?.memberIds?.map { it.toString() }?.let { ArrayList(it) }
        val api = SocialGameApiHolder.api
        // Without an API instance the submit is skipped, but the result is still sent. The game
        // path comes from the first configured game whose id equals gameId, or is null if none
        // matches. A null from JsonUtils.toJson throws before anything is submitted.
        api?.submitScore(
            params.gameId?.toInt(),
            params.conversationId,
            JsonUtils.toJson(userIds) ?: throw Exception("json error"),
            params.score?.toFloat(),
            params.emojiText,
            params.emojiText,
            params.emojiType?.toInt(),
            EmojiGameConfigHolder.get().gameList.firstOrNull { it.id == params.gameId }?.path
        )
        val result = XResultModels.create(
            SendScoreResult::class.java,
            bridgeContext.IBridgeSdkContext?.containerID
        )
        BridgeCallbacks.onResult(completionBlock, result)
        TraceLogger.end("SendGameScoreToFriendMethodIDL@9ade.handle\$2")
    }
}
