/*
 * Runs one report creation as a suspending step. It suspends until the report service's callback
 * resumes it and stores the resumed value as uploadedUrl, or any Throwable as error, on the shared
 * report instance. It then marks the instance completed and posts the result callback to the main
 * handler.
 */
package app.ui

import Y.CallbackRunnable
import com.ss.android.ugc.aweme.minis.service.MinisReportServiceImpl
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS457S0200000_29

class StartOrderReportContinuation(
    private val reportInstance: ReportInstance,
    private val reportKey: String,
    private val onResult: (String, Throwable?) -> Unit
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("")
        try {
            reportInstance.uploadedUrl = suspendCoroutine<String> { continuation ->
                MinisReportServiceImpl.getInstance().createReport(
                    reportInstance.reportId,
                    reportKey,
                    AwS457S0200000_29(reportInstance, continuation, 11)
                )
            }
        } catch (e: Throwable) {
            // The error is stored, not rethrown, so completion and the callback below still
            // happen.
            reportInstance.error = e
        }
        reportInstance.state.set(TaskState.COMPLETED)
        MainHandlerHolder.post(CallbackRunnable(reportInstance, onResult, 87))
        TraceSection.end("")
    }
}
