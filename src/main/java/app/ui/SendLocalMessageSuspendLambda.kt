/*
 * Builds a new message in the open conversation from bridge parameters and hands it to the sender.
 * The result reaches the bridge caller through the callback dispatcher. If the conversation
 * component or sender is missing, it reports error 9998. If there is no conversation yet, it
 * reports 1005. Every early exit closes the trace.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageSenderComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer

internal suspend fun sendLocalMessageSuspendLambda(container: PigeonConversationDetailContainer,callback: CompletionBlock<SendLocalMessageResult?>,connectionManager: PigeonConnectionManager,params: SendLocalMessageParams,method: SendLocalMessageMethod?) {
    TraceLogger.begin("EcimSendLocalMessageMethodIDL@5d79.handle\$1\$1")
    val conversationComponent = container.getComponent(PigeonConversationComponentApi::class)
    if (conversationComponent == null) {
        BridgeCallbacks.reportError(callback, 9998, "conversationComponent not found", null)
        TraceLogger.end("EcimSendLocalMessageMethodIDL@5d79.handle\$1\$1")
        return
    }

    val messageSender = container.getComponent(PigeonMessageSenderComponentApi::class)
    if (messageSender == null) {
        BridgeCallbacks.reportError(callback, 9998, "messageSender not found", null)
        TraceLogger.end("EcimSendLocalMessageMethodIDL@5d79.handle\$1\$1")
        return
    }

    // The conversation state can be null before loading, so both it and its conversation are
    // checked.
    val state = conversationComponent.conversationState.value
    val bizConversation = state?.conversation
    if (bizConversation == null) {
        BridgeCallbacks.reportError(callback, 1005, "conversation is null", null)
        TraceLogger.end("EcimSendLocalMessageMethodIDL@5d79.handle\$1\$1")
        return
    }

    // The empty trailing lambda means no extra setup is applied when the message is created.
    val message =
        ConversationMessageFactory.createMessage(bizConversation, connectionManager.bizContext, bizConversation) { }
    // Parameter values overwrite what the factory set.
    message.content = params.message.content
    message.msgType = params.message.type.toInt()
    // Ext values are stored as strings, e.g. a value 5 is added as "5".
    for ((key, value) in params.message.ext) {
        message.addExt(key, value.toString());
    }

    // The message is handed off without awaiting; success or failure is reported only by the
    // dispatcher wrapping the callback.
    messageSender.sendMessage(
        message,
        SendCallbackDispatcher(callback, method, 10)
    )
    TraceLogger.end("EcimSendLocalMessageMethodIDL@5d79.handle\$1\$1")
}
