/*
 * Sends messages with a new MessageSender per message. sendSingle sends one message inside a
 * freshly entered request context. sendBatch resends each message from cold start, in order.
 * sendWithCallback wraps sendSingle and reports its Result through a ResultCallback on the IO
 * dispatcher.
 */
package app.ui

import com.bytedance.im.core.proto.SendMessageResponseBody

internal class SendMessageStrategy {
    suspend fun sendSingle(
        context: LinkContext,
        conversationSession: ConversationSession,
        message: Message,
        extraOptions: ResponseCallback<SendMessageResponseBody>?,
        isSync: Boolean
    ): Result<Message> {
        val sender = MessageSender(conversationSession, context)
        val sendMessage = sender.sendMessage(
            message,
            extraOptions,
            isSync,
            sender.sendContext.enterRequestContext()
        )
        return sendMessage
    }

    suspend fun sendBatch(
        context: LinkContext,
        conversationSession: ConversationSession,
        messages: List<Message>,
        extraOptions: ResponseCallback<SendMessageResponseBody>?
    ): List<Result<Message>> {
        // Messages are resent one after another, each with its own sender. The list has one result
        // per input, in input order.
        return messages.map { 
            MessageSender(conversationSession, context).resendFromColdStart(it, extraOptions)
        }
    }
    suspend fun sendWithCallback(
        context: LinkContext,
        conversationSession: ConversationSession,
        message: Message,
        callback: ResultCallback<Message>?,
        extraOptions: ResponseCallback<SendMessageResponseBody>?,
        isSync: Boolean
    ) {
        val result = sendSingle(context, conversationSession, message, extraOptions, isSync)
        
        // Both outcomes are delivered on the IO dispatcher, and a null callback is skipped.
        result.onSuccess { sentMessage ->
            CoroutineLauncher.withContext(IoDispatcher.dispatcher) {
                callback?.onSuccess(sentMessage)
            }
        }.onFailure { error ->
            val exception = error as? MessageSendException ?: MessageSendException("unknown error", -1)
            // the builder's instance is handed on directly, without building a copy
            val apiError = ApiError.newBuilder().apply {
                // For a failure that is not a MessageSendException, these fields come from a
                // generic exception with message "unknown error" and code -1.
                instance.code = exception.code
                instance.status = exception.status
                instance.statusMsg = exception.message
                instance.check = exception.check
                instance.checkMsg = exception.checkMsg
                instance.logId = exception.logId
                instance.throwable = exception
            }.instance
            
            CoroutineLauncher.withContext(IoDispatcher.dispatcher) {
                callback?.onFailure(apiError)
            }
            
            // The failure is logged only after the callback has been invoked.
            conversationSession.logger().error("SendMsgUseCase", exception)
        }
    }

}
