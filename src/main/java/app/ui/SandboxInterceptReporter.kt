/*
 * Builds and sends the telemetry for one native network interception on an executor thread. run
 * brackets the work in a trace section. reportIntercept assembles a JSON event from the captured
 * fields, SDK state and the resolved URL, then logs it. When the caller captured a stack, it also
 * files a validation error with that stack and a string copy of the fields. Whether the payload is
 * included is sampled through NetworkSandboxCallback.instance.
 */
package app.ui

import com.bytedance.crash.Npth
import com.bytedance.mt.protector.impl.UriProtector
import com.orbu.core.TTKOrbu
import com.orbu.core.TTKOrbuConstants
import com.orbu.core.utils.dataFlowId2Hex
import com.orbu.core.utils.isDataFlowIdEmpty
import com.ss.android.common.lib.AppLogNewUtils
import java.util.Objects
import org.json.JSONObject
import ttp.orbu.sdk.Channel

class OrbuCombineReporter(
    val dataFlowId: String,
    val url: String,
    val status: Int,
    val stackException: ValueBox<Throwable?>,
    val duration: Int,
    val launchPhase: Int,
    val isFusing: Boolean,
    val isActualIntercept: Boolean
) : Runnable {

    override fun run() {
        TraceSection.begin("OrbuCombineReporter@925d.onNativeNetworkEvent\$1")
        try {
            reportIntercept()
        } catch (e: Throwable) {
            // Throwables that ThrowableGuard accepts are dropped; others propagate to the
            // executor.
            if (!ThrowableGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("OrbuCombineReporter@925d.onNativeNetworkEvent\$1")
    }

    fun reportIntercept() {
        // Everything inside runs under runCatching and any failure is discarded, so an exception
        // ends the report quietly, possibly before the event is logged.
        kotlin.runCatching {
            val isDataFlowIdEmptyVar = isDataFlowIdEmpty(dataFlowId)
            val resolved = WebViewRouteResolver.resolve(url)
            // Payload falls back to empty when the URL does not resolve.
            val payloadStr = resolved?.payload ?: ""
            val requestSource = Channel.NETWORK

            val dataFlowIdHex = dataFlowId2Hex(dataFlowId)

            // Only status 0 events with a non-empty, non-transition data flow id are sampled, and
            // any other status always carries the payload. Example: status 0 with a NETWORK rate
            // of 2500 includes the payload about one time in four, while status 3 always includes
            // it.
            val shouldReport = if (status == 0 && !isDataFlowIdEmptyVar
                && !TTKOrbuConstants.isTransitionDFID(dataFlowId)
            ) {
                NetworkSandboxCallback.instance.shouldReportPayload(
                    requestSource,
                    status,
                    dataFlowIdHex
                )
            } else {
                true
            }

            val eventData = JSONObject()
            eventData.put("request_channel", "NETWORK_NATIVE")
            eventData.put("dataflow_id_source", dataFlowId)
            eventData.put("dataflow_id", dataFlowIdHex)
            if (shouldReport) {
                eventData.put("payload", payloadStr)
            }
            eventData.put("intercept_cost_time", duration)
            eventData.put("intercept_result_status_code", status)
            eventData.put("orbu_sdk_enable_state", TTKOrbu.curOrbuState)
            eventData.put("orbu_sdk_internal_enable_state", TTKOrbu.curOrbuInternalState)
            eventData.put("orbu_sdk_version", TTKOrbu.orbuSDKVersion)
            eventData.put("rule_hash", TTKOrbu.ruleHash)
            eventData.put("experiment_group", ExperimentGroupHolder.experimentGroup.value)
            eventData.put("sandbox_launch_exp", DebugFlags.sandboxLaunchExp())
            eventData.put("is_regression_test", 0)
            // 1 for any non-negative status, 0 for negative ones.
            eventData.put(
                "intercept_result_exist",
                if (status >= 0) 1 else 0
            )
            eventData.put("launch_phase", launchPhase)

            // Nested, so a parse or lookup failure omits only domain_type instead of cancelling
            // the whole report.
            kotlin.runCatching {
                val host = UriProtector.parse(url).host
                eventData.put(
                    "domain_type",
                    DomainTypeIdentifier.instance.identify(host)
                )
            }
            eventData.put("block_mode", if (isFusing) "hard" else "soft")
            // 0 marks an actual intercept, 1 anything else.
            eventData.put(
                "intercept_result",
                if (isActualIntercept) 0 else 1
            )

            var extraMapVar: HashMap<String, String>? = null
            // The string copy is built only when a stack was captured, because only the validation
            // error below uses it; null values become empty strings, and scheme, host and path
            // come from the resolved route.
            if (stackException.element != null) {
                val extraMap = LinkedHashMap<String, String>()
                for (key in eventData.keys()) {
                    extraMap[key] = eventData.opt(key)?.toString() ?: ""
                    extraMap.put("scheme", resolved?.scheme ?: "")
                    extraMap.put("host", resolved?.host ?: "")
                    extraMap.put("path", resolved?.path ?: "")
                }
                extraMapVar = extraMap
            }

            // Logged on every run that gets this far, whether or not a stack was captured.
            AppLogNewUtils.LJFF("pns_sandbox_intercept", eventData)

            if (stackException.element != null) {
                val notWorkScene = "NETWORK"
                val reportType = "sandbox_validation_error_$notWorkScene"
                // Example: status 5 gives the key sandbox_validation_error_NETWORK_5_ followed by
                // the hex data flow id.
                val dataFlowIdHexVar = "sandbox_validation_error_${notWorkScene}_$status" + "_" +
                        dataFlowId2Hex(dataFlowId)
                // One specific data flow id gets a suffix on the report type; every other id uses
                // the plain type.
                val javaCrash = if ("671088895" == dataFlowId) {
                    "${reportType}_0x280000FF"
                } else reportType
                // The captured Throwable supplies the caller's stack, and the field copy is passed
                // in both map positions.
                Npth.reportBizException(
                    javaCrash,
                    stackException.element,
                    dataFlowIdHexVar,
                    extraMapVar,
                    extraMapVar,
                    true
                )
                Objects.toString(extraMapVar)
            }
        }
    }
}
