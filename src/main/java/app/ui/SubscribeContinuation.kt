/*
 * Runs a pipeline's start between begin and end trace markers. If start throws, the error is
 * recorded on the task context, reported and handed to the callback instead of propagating.
 */
package app.ui

class SubscribeContinuation(pipeline: TarsPipeline2, dataPack: TaskContext, callback3: PipelineCallback) {
    suspend operator fun invoke() {
        TraceLogger.begin("TarsPipelineExecution@e84c.subscribe\$1")
        try {
            pipeline.start()
        } catch (t: Throwable) {
            dataPack.markFailed(t)
            pipeline.report(dataPack)
            callback3.onResult(dataPack)
        }
        TraceLogger.end("TarsPipelineExecution@e84c.subscribe\$1")
    }

    private val pipeline: TarsPipeline2
    private val dataPack: TaskContext
    private val callback3: PipelineCallback

    init {
        this.pipeline = pipeline
        this.dataPack = dataPack
        this.callback3 = callback3
    }
}
