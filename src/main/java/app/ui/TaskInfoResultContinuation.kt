/*
 * Passes the task-info response to the callback with the count lowered by one, between trace begin
 * and end markers, and returns nothing.
 */
package app.ui

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse

suspend fun taskInfoResultContinuation(
    callback: suspend (Int, ExtraBaseResponse<TaskInfoResponse.Data>) -> Unit,
    count: Int,
    result: ExtraBaseResponse<TaskInfoResponse.Data>,
) {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$2$1")
    callback(count - 1, result)
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$2$1")
}
