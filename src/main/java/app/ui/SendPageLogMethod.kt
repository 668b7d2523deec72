/*
 * Handles a bridge call that logs a page event. It copies the caller's params, adds btm report
 * params when needed and turns each value into a string. The strings are then either bound to an
 * exposure view or logged right away. Values that cannot be turned into strings are left out and
 * reported to ExceptionMonitor. The unconverted params then go to the mall-landing perf tracker,
 * and the block receives an empty result. toJsonObject and toJsonArray call each other to flatten
 * nested maps and lists into JSON text.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IMallLandingPerfTrackerDependencyService
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.abs

class SendPageLogMethod : BridgeMethodBase3() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        val sendPageLogParams = model as SendPageLogParams

        val context = IBridgeSdkContext?.findService(ArgumentFragment::class.java)
        val originUrl = OriginUrlResolver.resolveOriginUrl(this)
        val eventName = sendPageLogParams.eventName
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
        params.putAll(sendPageLogParams.params.orEmpty())
        val previousPageBtm = params["btm"] as? String
        // As in the card variant, report params are added only for a non-empty btm with no
        // btm_show_id string, and null values are skipped.
        if (previousPageBtm.hasText() && (params["btm_show_id"] as? String).isNullOrEmpty()) {
            val previousFinder = IBridgeSdkContext?.findService(PageFinder::class.java)
            BtmSDK.createReportParams(previousPageBtm, (previousFinder) ?: PageFinder.via(IBridgeSdkContext?.getView())).forEach { (key, value) ->
                if (value != null)
                    params[key] = value
            }

        }
        val methodId = MethodIDManager.LJI(138003)
        // An exposure binding registered for this event name decides later whether the strings go
        // to an exposure view or straight to EventLogger.
        val exposureBinding = PageLogEventManager.getBinding(eventName)
        val strParams: MutableMap<String, Any?> = mutableMapOf()
        val unsupportedParams: MutableMap<String, Any?> = mutableMapOf()
        for (key in params.keys) {
            val value = params[key]
            // Int is matched before Number, so an Int 5 becomes "5" while a Long 5 becomes "5.0".
            // Maps and lists become JSON text through the companion helpers.
            when (value) {
                is Int -> strParams[key] = value.toString()
                is Boolean -> strParams[key] = value.toString()
                is String -> strParams[key] = value
                is Number -> {
                    // Infinite values fail this test, and so does NaN because the comparison is
                    // false; both go to unsupportedParams.
                    if (abs(value.toDouble()) <= Double.MAX_VALUE) {
                        strParams[key] = value.toDouble().toString()
                    } else {
                        unsupportedParams[key] = value
                    }
                }
                is Map<*, *> -> strParams[key] = toJsonObject(value as Map<String, Any?>).toString()
                is List<*> -> strParams[key] = toJsonArray(value).toString()
                // Null values, and types with no branch, stay out of strParams and are reported as
                // unsupported.
                null -> unsupportedParams[key] = null
                else -> unsupportedParams[key] = value
            }
        }
        // The report does not stop logging; the event still goes out with the fields that
        // converted.
        if (unsupportedParams.isNotEmpty()) {
            // Report the fields whose values could not be converted to strings
            ExceptionMonitor.ensureNotReachHere("ec_send_page_log catch unsupported type of field, eventName: $eventName, errorParams: $unsupportedParams")
        }
        // The exposure path needs both a binding and an ArgumentFragment context; if either is
        // missing, the event is logged directly.
        if (exposureBinding != null && context != null) {
            ViewExposureManager.bindExposureView(context, exposureBinding) { it.putAll(strParams) }
        } else {
            EventLogger.log(eventName) { it.putAll(strParams) }
        }
        if (methodId) {
            MethodIDManager.LJ()
        }
        // The tracker receives params rather than strParams, so it sees the raw values, including
        // the unsupported ones.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            EcServiceRegistry.loader.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = MallLandingPerfTrackerDependencyService.createIMallLandingPerfTrackerDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportCreate(elapsedRealtime, 1, IMallLandingPerfTrackerDependencyService::class.java.name, service?.javaClass?.name, service != null)
        } else {
            EcServiceRegistry.loader.ensureLoaded()
            service = EcServiceRegistry.services.getService(IMallLandingPerfTrackerDependencyService::class.java)
        }
        (service as? IMallLandingPerfTrackerDependencyService)?.onLandingFinished(originUrl, eventName, params, 1)
        val result = ResultModelFactory.create(SendPageLogResult::class.java, null) as XBaseResultModel
        block.onSuccess(result, "")
    }

    companion object {
        /**
         * Copies supported values into a new JSONObject. Long is stored as a double, Float and
         * Double only when finite, and Int, String and Boolean unchanged. Nested maps and lists
         * recurse, and if that conversion throws, the key is left out. Null and other types are
         * left out too, so {a: 1L, b: null} gives an object with a as the double 1.0 and no b.
         */
        fun toJsonObject(map: Map<String, Any?>): JSONObject {
            val json = JSONObject()
            for (key in map.keys) {
                when (val value = map[key]) {
                    is Long -> json.put(key, value.toDouble())
                    is Float -> if (abs(value) <= Float.MAX_VALUE) json.put(key, value.toDouble())
                    is Int -> json.put(key, value)
                    is Double -> if (abs(value) <= Double.MAX_VALUE) json.put(key, value)
                    is String -> json.put(key, value)
                    is Boolean -> json.put(key, value)
                    is Map<*, *> -> try {
                        json.put(key, toJsonObject(value as Map<String, Any?>))
                    } catch (_: Exception) {
                    }
                    is List<*> -> try {
                        json.put(key, toJsonArray(value))
                    } catch (_: Exception) {
                    }
                    null -> {}
                    else -> {}
                }
            }
            return json
        }

        /**
         * Uses the same conversions as toJsonObject, except that Float and Double are put without
         * a finiteness check. Null, unsupported and failing elements are skipped, so later
         * elements shift down: [1, null, "x"] becomes [1, "x"].
         */
        fun toJsonArray(list: List<Any?>): JSONArray {
            val jsonArray = JSONArray()
            for (i in list.indices) {
                when (val value = list[i]) {
                    is Long -> jsonArray.put(value.toDouble())
                    is Float -> jsonArray.put(value.toDouble())
                    is Int -> jsonArray.put(value)
                    is Double -> jsonArray.put(value)
                    is String -> jsonArray.put(value)
                    is Boolean -> jsonArray.put(value)
                    is Map<*, *> -> try {
                        jsonArray.put(toJsonObject(value as Map<String, Any?>))
                    } catch (_: Exception) {
                    }
                    is List<*> -> try {
                        jsonArray.put(toJsonArray(value))
                    } catch (_: Exception) {
                    }
                    null -> {}
                    else -> {}
                }
            }
            return jsonArray
        }
    }
}
