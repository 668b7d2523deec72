/*
 * Waits a fixed 10000 delay, then tells the upload speed reporter the path changed to
 * "fallback_delay".
 */
package app.ui

suspend fun StoryEditFallbackDelayJob(reporter: UploadSpeedReporter) {
    TraceLogger.begin("StoryEditSpeedTestComponent@fb66.onCreate$2")
    DelayHelper2.delay(10000)
    reporter.onPathChanged("fallback_delay")
    TraceLogger.end("StoryEditSpeedTestComponent@fb66.onCreate$2")
}
