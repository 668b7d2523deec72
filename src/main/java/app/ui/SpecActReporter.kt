/*
 * Requests a task award when subscribed and turns the server reply into ReportResult emissions or
 * errors. If the TickSwitch cached under key 11 is absent or not open, it calls
 * getTaskAwardByTaskIdWithNewPath. If the switch is open, it builds a TaskDoneBody from the cached
 * claim status, the last task id and taskInfo, and calls getCoinTaskAwardByTaskId instead. A
 * missing reply or a non-zero status becomes an error with the message "100000", and errNo 0 emits
 * success.
 */
package app.ui

import X._03aq
import X._03sK
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.touchpoint.api.model.AntiCheatingInfo
import com.bytedance.touchpoint.api.model.TaskDoneBody
import com.bytedance.touchpoint.api.model.TaskInfo
import org.json.JSONObject

class SpecActReporter<T>(
    private val taskInfo: TaskInfo?,
    private val taskId: String,
    private val taskSource: Int,
    private val requestId: Long,
    private val reporter: SpecActReportHelper
) : _03aq<ReportResult> {
    private val riskOverride: Boolean? = null
    private val antiCheatJson: JSONObject? = null
    private val notifyErrorCode = true

    override fun subscribe(emitter: _03sK<ReportResult>) {
        MethodTracer.begin("SpecActReporter@99d5.report\$1")
        // exitMethod runs at the end only if this enter call returned true.
        val methodEntered = MethodIDManager.enterMethod(137791)
        val resp = runCatching {
            val taskStoreObject = IncentiveManagerHolder.getCachedTask(11)
            val antiAddictionBean = taskStoreObject as TickSwitch?
            if (antiAddictionBean?.isOpen() != true) {
                IncentiveManagerHolder.touchPointBridge()?.networkApi.let {
                    it?.getTaskAwardByTaskIdWithNewPath(taskId, taskSource)?.get()
                }
            } else {
                val result = IncentiveManagerHolder.getCachedTask(0)
                // A cached value of a different type throws inside runCatching, which turns the
                // request into the 100000 error. An absent value means the reward counts as not
                // claimed.
                val watchTaskBeen = result as WatchTaskHost?
                val getAwardStatus = watchTaskBeen?.isRewardClaimed() ?: false
                // 上次任务id
                val lastTaskId = AutoPlayTaskStore.lastTaskId
                if (antiCheatJson == null) {
                    val req = TaskDoneBody(
                        false, null, getAwardStatus, lastTaskId, taskInfo?.taskType ?: 0, taskInfo?.taskKey ?: "",0, taskInfo?.items ?: arrayListOf()
                    )
                    IncentiveManagerHolder.touchPointBridge()?.networkApi.let {
                        // riskOverride maps true to 1, and false or null to 0.
                        it?.getCoinTaskAwardByTaskId(taskId, taskSource, requestId, riskOverride?.let { if (it) 1 else 0 } ?: 0, req)?.get()
                    }
                } else {
                    // The anti-cheat fields are read as strings and then parsed. A missing key
                    // makes JSONObject.get throw inside runCatching, which also ends in the 100000
                    // error.
                    val riskType = CastIntegerProtector.parseInt(
                        antiCheatJson.get("risk_type").toString()
                    )
                    val antiCheat =
                        CastIntegerProtector.parseInt(antiCheatJson.get("reason").toString())
                    val processInfo = antiCheatJson.get("process_info").toString()
                    // Risk is flagged only when both values are non-zero. For example, risk_type 1
                    // with reason 0 sends hasRisk false.
                    val hasRisk = riskType != 0 && antiCheat != 0
                    val antiCheatingInfo = AntiCheatingInfo(riskType, antiCheat, processInfo)
                    val req = TaskDoneBody(
                        hasRisk, antiCheatingInfo, getAwardStatus, lastTaskId, taskInfo?.taskType ?: 0, taskInfo?.taskKey ?: "",0, taskInfo?.items ?: arrayListOf()
                    )
                    IncentiveManagerHolder.touchPointBridge()?.networkApi.let {
                        it?.getCoinTaskAwardByTaskId(taskId, taskSource, requestId, riskOverride?.let { if (it) 1 else 0 } ?: 0, req)?.get()
                    }
                }
            }
        }.getOrNull()
        // A thrown call, a null bridge or api, or a statusCode other than 0 all become an error
        // whose message the observers parse back as code 100000.
        if (resp == null || resp.statusCode != 0) {
            emitter.tryOnError(Throwable("100000"))
        } else {
            if (resp.errNo == 0) {
                emitter.onNext(ReportResult(0, "", resp.data))
                BubbleHelper.report(0,taskId)
            } else {
                val errorTips = resp.errorTips
                if (notifyErrorCode) {
                    // Only these four errNo values are emitted as results carrying the server tips
                    // and data. Any other value, such as 10040, becomes an error whose message is
                    // that number.
                    if (listOf(10025, 10009, 10030, 12007).contains(resp.errNo)) {
                        emitter.onNext(
                            ReportResult(
                                resp.errNo,
                                errorTips,
                                resp.data
                            )
                        )
                        BubbleHelper.report(resp.errNo,taskId)
                    } else {
                        emitter.tryOnError(Throwable(resp.errNo.toString()))
                    }
                } else {
                    emitter.onNext(ReportResult(resp.errNo, errorTips, null))
                    BubbleHelper.report(resp.errNo,taskId)
                }
            }
        }
        if (methodEntered) {
            MethodIDManager.exitMethod()
        }
        MethodTracer.end("SpecActReporter@99d5.report\$1")
    }
}
