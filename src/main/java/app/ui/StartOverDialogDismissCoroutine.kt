/*
 * Runs the start-over request on the background dispatcher and acts on its result code.
 */
package app.ui

suspend fun startOverDialogDismissCoroutine(panel: TtsPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.startOverDialogShow$1$2$1$1")
    val stepCloneResponse = ContextSwitcher.runOn(CoroutineDispatchers.background) { requestOverDialogShow() }.toInt()
    // On 0 it notifies the callback, hides loading and calls startOver; any other value hides the
    // panel.
    if (stepCloneResponse == 0) {
        panel.callback?.onPanelShown()
        MainThreadRunner.run(panel::hideLoading)
        panel.callback?.startOver()
    } else {
        panel.hidePanel()
    }
    TraceLogger.end("TTSPanelColumnView@49d6.startOverDialogShow$1$2$1$1")
}
