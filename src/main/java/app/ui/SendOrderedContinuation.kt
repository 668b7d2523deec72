/*
 * Sends several message sources as one ordered batch. Each source runs through its own single
 * pipeline to produce a message, and all produced messages are then passed together to the
 * conversation data source's batchUpdate. The first error seen is kept and reported to onStart
 * together with the first message.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.atomic.AtomicInteger

/**
 * 批量发送
 */
suspend fun sendOrdered(params: OrderedPipelineParams, pipeline: SendPipeline) {
    TraceLogger.begin("SendMsgPipelineUseCase@6bd8.sendOrdered\$1")
    val messages = mutableListOf<ChatMessage>()
    var commonError: Any? = null
    for (msgSource in params.msgSources) {
        val singleParams = SinglePipelineParams(
            msgSource = msgSource,
            sendMessageCallback = params.sendMessageCallback,
            tracer = params.tracer.fork(),
            disableAutoResend = params.disableAutoResend
        )
        val state = SendState()
        val stepList = buildList {
            addAll(pipeline.buildSteps(singleParams))
            // A send step is appended only when the built steps contain no CallbackSendStep.
            if (none { it is CallbackSendStep }) {
                add(pipeline.buildSendStep(singleParams))
            }
        }
        val step = SendPipeline.selectStep(stepList)
        step?.execute(state)
        if (state.message != null) {
            messages.add(state.message!!)
        }
        // Only the first non-null error is kept; later errors are dropped.
        if (commonError == null) {
            commonError = state.error
        }
    }
    // When no message was produced, neither onStart nor batchUpdate is called.
    if (messages.isNotEmpty()) {
        val updateCallbackCompleted = AtomicInteger(0)
        params.sendMessageCallback?.onStart?.invoke(commonError, ListProtector.get(messages, 0))
        pipeline.imContext.getCore().domain.getConversationDataSource().batchUpdate(
            SendOrderedCallback(
                updateCallbackCompleted = updateCallbackCompleted,
                params = params,
                commonError = commonError,
                messages = messages
            ),
            messages,
            params.disableAutoResend
        )
    }
    TraceLogger.end("SendMsgPipelineUseCase@6bd8.sendOrdered\$1")
}
