/*
 * Runnable that logs one event with the supplied JSON and, when errorRef holds a Throwable, also
 * reports that error through Npth under tags built from scene, errorCode and the dataflow id. run
 * brackets report with TraceAgent begin and end markers, and report runs its whole body inside
 * runCatching.
 */
package app.ui

import com.bytedance.crash.Npth
import com.orbu.core.utils.OrbuRequestExtKt
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class SandboxValidationReporter(
    val extraJson: JSONObject?,
    val errorRef: ValueBox<Throwable?>,
    val eventName: String?,
    val scene: String?,
    val errorCode: Int?,
    val launchPhase: Int
) : Runnable {
    fun report() {
        runCatching {
            // The caller's extraJson is changed in place: is_regression_test, sandbox_launch_exp
            // and launch_phase are added before the event is sent, so they also appear in the
            // copied map.
            val extraParams: JSONObject? = extraJson
            if (extraParams != null) {
                extraParams.put("is_regression_test", 0)
            }
            if (extraParams != null) {
                extraParams.put("sandbox_launch_exp", DebugFlags.getSandboxLaunchExp())
            }
            if (extraParams != null) {
                extraParams.put("launch_phase", launchPhase)
            }
            // The parameters are only copied into a map when there is an error to report
            val logMap: Map<String, String>? = if (errorRef.element == null) null else
                LinkedHashMap<String, String>().apply {
                    if (extraParams != null) {
                        val keysIter = extraParams.keys()
                        if (keysIter != null) {
                            while (keysIter.hasNext()) {
                                val key = keysIter.next()
                                val value = extraParams.opt(key)?.toString() ?: ""
                                this[key] = value
                            }
                        }
                    }
                }
            // The event is logged whether or not there is an error, with a null object when
            // extraJson is null.
            AppLogNewUtils.onEventV3(eventName, extraParams)
            if (errorRef.element != null) {
                val dataflowIdHex = logMap?.get("dataflow_id")
                // A null scene or errorCode shows up as "null". For example, scene "boot" and
                // errorCode 3 give a tag starting sandbox_validation_error_boot_3_.
                val mySdkExceptionTag = "sandbox_validation_error_${scene}_${errorCode}_${OrbuRequestExtKt.dataFlowId2Hex(dataflowIdHex)}"
                // Only a dataflow_id equal to the string "671088895" gets the _0x280000FF suffix
                // on the business tag.
                val bizTag = if ("671088895" == dataflowIdHex)
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sandbox_validation_error_").append(scene)) + "_0x280000FF"
                else
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sandbox_validation_error_").append(scene))
                Npth.reportBizException(bizTag, errorRef.element, mySdkExceptionTag, logMap, logMap, true)
                logMap.toString()
            }
        }
    }

    override fun run() {
        TraceAgent.traceBegin("OrbuCombineReporter@925d.onEvent\$1")
        try {
            report()
        } catch (e: Throwable) {
            if (!CrashGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceAgent.traceEnd("OrbuCombineReporter@925d.onEvent\$1")
    }
}
