/*
 * Completes a successful stream voice change. It logs event 30, reports stage 3 with the schedule,
 * removes the stream listener, then runs StreamTempFileCleaner for the path on the IO dispatcher.
 */
package app.ui

class StreamSuccessProcessCoroutine(
    val context: VoiceConversionStream,
    val callback: CancelCallback,
    val effectName: String,
    val schedule: List<VoiceChangeItem>,
    val path: String
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        MethodTracer.beginSection("StreamVoiceChanger@6d6a.onSuccessProcess$2")
        context.eventLogger.log(30)
        callback.onStage(3, schedule)
        context.removeStreamListener()
        // runWithContext suspends until the cleaner finishes, so the trace section closes after
        // cleanup.
        CoroutineBuilders.runWithContext(Dispatchers2.ioDispatcher, StreamTempFileCleaner(path))
        MethodTracer.endSection("StreamVoiceChanger@6d6a.onSuccessProcess$2")
    }
}
