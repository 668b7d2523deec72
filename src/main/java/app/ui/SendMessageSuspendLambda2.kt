/*
 * Sends a message from bridge parameters, either as a new message or as a resend of an existing
 * one. It first resolves the conversation, message-list and sender components, and reports 9998 if
 * any is missing. A null or empty uuid builds a new message from the current conversation.
 * Otherwise the message with that uuid is taken from the current list. The chosen message gets the
 * parameter content, type and ext before sending. The result reaches the caller through the send
 * callback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageSenderComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer
import kotlinx.coroutines.flow.first

internal suspend fun sendMessageSuspendLambda2(
    container: PigeonConversationDetailContainer,
    callback: CompletionBlock<SendMessageResult?>,
    params: SendMessageParams,
    connectionManager: PigeonConnectionManager,
    bridgeName: String,
    method: SendMessageMethod2
) {
    TraceLogger.begin("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
    val conversationComponent = container.getComponent(PigeonConversationComponentApi::class)
    if (conversationComponent == null) {
        BridgeCallbacks.reportError(callback, 9998, "conversationComponent not found", null)
        TraceLogger.end("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
        return
    }
    val messageList = container.getComponent(PigeonMessageListComponentApi::class)
    if (messageList == null) {
        BridgeCallbacks.reportError(callback, 9998, "messageListComponent not found", null)
        TraceLogger.end("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
        return
    }

    val sender = container.getComponent(PigeonMessageSenderComponentApi::class)
    if (sender == null) {
        BridgeCallbacks.reportError(callback, 9998, "messageSender not found", null)
        TraceLogger.end("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
        return
    }

    val target: ChatMessage4?
    if (params.message.uuid.isNullOrEmpty()) {
        val bizConversation = conversationComponent.conversationState.value?.conversation
        if (bizConversation == null) {
            // Only the new-message path needs a loaded conversation; the resend path does not
            // check it.
            BridgeCallbacks.reportError(callback, 1005, "conversation is null", null)
            TraceLogger.end("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
            return
        }
        target = ConversationMessageFactory.createMessage(bizConversation, connectionManager.bizContext, bizConversation) { }
    } else {
        // Takes the list's first emission, suspending until the flow emits, and searches that one
        // snapshot. Later changes to the list are not seen.
        val messageList =
            messageList.messageListFlow().first()
        target = messageList.find {
            it.uuid == params.message.uuid
        }
    }

    // Covers a uuid with no matching message in the snapshot, reported as 1006.
    if (target == null) {
        BridgeCallbacks.reportError(callback, 1006, "message is null", null)
        TraceLogger.end("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
        return
    }

    target.content = params.message.content
    target.msgType = params.message.type.toInt()
    // Ext entries are added as strings on top of any ext the found message already carries.
    for ((key, value) in params.message.ext) {
        target.addExt(key, value.toString())
    }
    // An exception from the send is caught and discarded here; the caller hears only what the
    // callback reports.
    runCatching {
        sender.sendMessageAndAwait(target, SendMessageCallback3(callback, bridgeName, method), null)
    }
    TraceLogger.end("EcimSendMessageMethodIDL@2a8c.handle\$1\$1")
}
