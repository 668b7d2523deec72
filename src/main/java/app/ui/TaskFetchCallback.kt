/*
 * Handles the response of a task info request. For scenes other than the next-day one it records
 * the end-of-day timestamp, then passes the data, possibly null, to the collector and reports the
 * result with its latency.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse

class TaskFetchCallback(
    private val retryCount: Int,
    private val startTime: Long,
    private val requestId: Long,
    private val scene: String,
    private val callback: ValueErrorCollector<TaskInfoResponse.Data>,
    private val fromCache: Boolean
) : ThreeArgCallback {

    override fun invoke(statusCode: Any?, statusMessage: Any?, data: Any?): Any {
        val code = (statusCode as Number).toInt()
        val msg = statusMessage as String?
        val responseData = data as TaskInfoResponse.Data?

        if (scene != NoticeType2.NEXT_DAY_TASK_INFO.scene && responseData != null) {
            val extra = responseData.taskUtilExtra
            if (extra != null) {
                DateSwitchManager.setEndOfDayTs(extra.endOfDayTs)
            }
        }

        callback.acceptValue(responseData)

        // Latency uses the monotonic elapsed clock, so startTime must come from
        // SystemClock.elapsedRealtime as well.
        val latency = SystemClock.elapsedRealtime() - startTime
        IncentiveTaskReporter2.reportTaskInfoResult(
            scene, true, latency, code, requestId, msg, 0, true, responseData, fromCache, retryCount
        )
        return Unit
    }
}
