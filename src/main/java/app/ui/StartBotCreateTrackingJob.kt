package app.ui

suspend fun startBotCreateTrackingJob() {
    TraceLogger.begin("IMSmartReplyAnalysis@3a3f.startBotCreateTracking\$1")
    // Wait ten minutes before checking whether tracking is still running
    DelayHelper.delay(600000L)
    // After the wait, launch the latency job only if tracking has started.
    if (AutoReplyTracker.startTimeMillis > 0L) {
        CoroutineLauncher.launch(AutoReplyTracker.scope, null, null, BotCreateLatencyJob(null), 3)
    }
    TraceLogger.end("IMSmartReplyAnalysis@3a3f.startBotCreateTracking\$1")
}
