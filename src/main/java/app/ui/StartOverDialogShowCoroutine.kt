/*
 * Wraps the start-over request in a 10-second limit, then hides the loading view.
 */
package app.ui

suspend fun startOverDialogShowCoroutine(panel: TtsPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.startOverDialogShow$1$2$1")
    TimeoutHelper.withTimeout(10000L) { startOverDialogDismissCoroutine(panel) }
    // With no finally block, this line is skipped if withTimeout throws.
    MainThreadRunner.run(panel::hideLoading)
    TraceLogger.end("TTSPanelColumnView@49d6.startOverDialogShow$1$2$1")
}
