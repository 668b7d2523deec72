/*
 * Waits out the configured fallback detection delay. If the widget is still running and the
 * coroutine is still active, it swaps in the fallback view on the runtime dispatcher. It then
 * reports a show event marked as using the fallback template.
 */
package app.ui

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** `StreakPetWidget` 中 startFallbackReplaceJob 启动的协程体。 */
internal class StartFallbackReplaceJob(
    private val widget: StreakPetWidget,
) {
    /** 等待配置的检测时长后，若组件仍未停止，则在运行时调度器上执行 fallback 替换并上报。 */
    suspend fun run() {
        if (widget.isStopped) {
            return
        }
        val config = StreakPetSettingsHolder.widgetConfig
        delay(config.fallbackDetectDuration)
        StreakPetLogger.logDebug("SPWidget startFallbackReplaceJob delay finish")
        // Throws if the job was cancelled during the delay, so no replacement or report follows.
        currentCoroutineContext().ensureActive()
        // Checked again because the widget can stop while the delay runs.
        if (widget.isStopped) {
            return
        }

        StreakPetLogger.logDebug("SPWidget startFallbackReplaceJob ${widget.streakStatus}")
        withContext(widget.runtime.dispatcher) {
            widget.fallbackViewReplaceJob()
        }
        widget.reportShowEvent(reset = false, fallbackTemplate = true)
    }
}
