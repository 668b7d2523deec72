/*
 * Runs one message through the pipeline: its built steps plus an always-appended SendToRemoteStep,
 * with one step selected and run on a fresh SendState.
 */
package app.ui

/**
 * 单条消息发送
 */
suspend fun sendSingle(pipeline: SendPipeline, params: SinglePipelineParams) {
    TraceLogger.begin("SendMsgPipelineUseCase@6bd8.sendSingle\$1")
    val stepList = buildList {
        addAll(pipeline.buildSteps(params))
        add(SendToRemoteStep(pipeline.imContext, params.sendMessageCallback, params.disableAutoResend))
    }
    SendPipeline.selectStep(stepList)?.execute(SendState())
    TraceLogger.end("SendMsgPipelineUseCase@6bd8.sendSingle\$1")
}
