/*
 * Waits 500 ms, then runs a task on the main dispatcher to show the snack bar, inside begin and
 * end trace markers.
 */
package app.ui

// 延迟显示作业类
class ShowAfterDelayJob(private val snackBar: ToastBuilder5) {
    suspend fun showAfterDelay() {
        TraceLogger.begin("SnackBarUtils@cc3a.showAfterDelay\$1")
        DelayHelper2.delay(500L)
        CoroutineLauncher6.withContext(
            CoroutineDispatchers.mainDispatcher,
            SnackBarShowTask(snackBar, null)
        )
        TraceLogger.end("SnackBarUtils@cc3a.showAfterDelay\$1")
    }
}
