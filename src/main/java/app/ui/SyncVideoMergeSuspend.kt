package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import kotlin.jvm.internal.AFwS248S0000000_19
import unnamed.MessageActionImpl

suspend fun syncVideoMergeSuspend(
    receiveCtx: MessageActionImpl,
    appMessage: Message,
    operator: MessageOperatorHandler,
    botId: Long,
    fromScene: Int
) {
    TraceLogger.begin("MessageOperatorHandler@b589.syncDataAfterGenVideo\$1")
    ChatSessionManager.retrySync(conversationModel = receiveCtx.conversationModel)
    val msgSubId: String? = appMessage.subConversationId
    val isRecent: Boolean =
        msgSubId.isNullOrEmpty() || msgSubId == receiveCtx.conversationModel.entryPoint
    if (!isRecent) {
        val recentCtx = ChatSessionManager.createConversation(
            context = operator.sessionId,
            mayBotId = operator.bizTag,
            referText = "preload_sync_video_merge",
            backTo = null,
            customEntrance = null,
            params = null,
            preloadScene = botId,
            preloadChannel = fromScene,
            fromChannel = 0,
            fromScene = 0,
            useIndependentDomain = false,
            enableChatOdyssey = false,
            subConversationId = msgSubId,
            guideMessage = null,
            template = AFwS248S0000000_19.`get$arr$`(914),
            autoProcessFullTemplateLifeCycle = false,
            messageSyncParams = null
        )
        recentCtx.loadConversationInfoWithDefaults(isPreload = false, isFirstLoadWithGuide = false)
        ChatSessionManager.retrySync(conversationModel = recentCtx)
    }
    val pre: TakoConversationManager? = ChatSessionManager.findConversation(
        fromChannel = fromScene,
        preloadScene = botId
    )
    if (pre != null && pre !== receiveCtx.conversationModel) {
        ChatSessionManager.retrySync(conversationModel = pre)
    }
    TraceLogger.end("MessageOperatorHandler@b589.syncDataAfterGenVideo\$1")
}
