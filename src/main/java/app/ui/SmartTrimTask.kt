/*
 * Polling step for the model download wait, run by applySmartTrim's timer. Each run posts to the
 * main thread, where it increments latch; once the count passes 45 it resets the count, stops the
 * editor's timer and this task, and reports onFinished(null). Every run is wrapped in trace begin
 * and end calls.
 */
package app.ui

class SmartTrimTask(
    val latch: IntHolder,
    val applySmartTrimEditorImpl: SmartTrimEditorImpl,
) : BaseTask6() {
    override fun run() {
        TraceLogger.begin("SmartTrimEditorImpl@f896.applySmartTrim\$2\$1")
        val isTraceStart = TraceHelper2.beginTrace(
            bpeaTraceContext
        )
        try {
            try {
                MainThreadHelper.runOnMainThread {
                    latch.increment()
                    if (latch.count > 45) {
                        latch.count = 0
                        applySmartTrimEditorImpl.cancelTimer()
                        cancel()
                        applySmartTrimEditorImpl.callback?.onFinished(null)
                    }
                }
            } catch (e: Throwable) {
                // Throwables from posting are rethrown unless ExceptionFilter.isRecoverable
                // accepts them.
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
        } finally {
            if (isTraceStart) {
                TraceHelper2.endTrace()
            }
        }
        TraceLogger.end("SmartTrimEditorImpl@f896.applySmartTrim\$2\$1")
    }

}
