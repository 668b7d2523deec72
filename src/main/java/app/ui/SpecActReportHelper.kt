/*
 * Starts a task-award report and delivers its outcome to the caller's callbacks.
 */
package app.ui

import X._0sld

object SpecActReportHelper {
    @JvmStatic
    fun reportWithCallbacks(
        e: SpecActReportHelper,
        taskId: String,
        taskSource: Int,
        requestId: Long,
        onSuccess: ((ReportResult?) -> Unit)?,
        onFailure: ((ReportResult?) -> Unit)?
    ) {
        // Wraps a SpecActReporter that has no task info and chains RetryWithDelay2 (2 retries,
        // 3000 ms delay), IoScheduler2 and MainScheduler. ReportResultObserver consumes the
        // result.
        _0sld.LJIJI<ReportResult>(SpecActReporter<Any?>(null,taskId, taskSource, requestId, e))
            .LJJLIIIJJIZ(RetryWithDelay2(maxRetries = 2, retryDelay = 3000))
            .LJJZZI(IoScheduler2.scheduler())
            .LJJJLIIL(MainScheduler.scheduler())
            .LIZJ(ReportResultObserver(taskId, onSuccess, onFailure))
    }

}
