/*
 * Flattens a nullable list of standard components into a ClientStandardModel whose five maps share
 * one key, the componentKey of each component. For each component it derives display conditions
 * from the signal, copies the UI template and type, and parses the trace info and customized info
 * JSON strings into maps.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel
import com.ss.android.ugc.aweme.feed.model.banner.ConditionData
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate
import com.ss.android.ugc.aweme.feed.model.banner.SignalCodeEnum
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentStruct
import com.ss.android.ugc.aweme.feed.model.banner.StandardSignalStruct

fun List<StandardComponentStruct>?.toClientModel(): ClientStandardModel {
    val key2ConditionData = mutableMapOf<String, ConditionData>()
    val key2FcpTemplateType = mutableMapOf<String, FcpUiTemplate?>()
    val key2TraceInfo = mutableMapOf<String, Map<String, Any?>?>()
    val key2UiType = mutableMapOf<String, Int>()
    val key2FeedInfo = mutableMapOf<String, Map<Any, Any>>()
    this?.forEach { component ->
        val key = component.key?.componentKey ?: return@forEach
        // A missing signal is replaced by one with the NONE code and its other fields left at
        // their defaults.
        val signalStruct = component.signal ?: StandardSignalStruct(code = SignalCodeEnum.NONE.type)
        // Null flags are permissive. A null or true autoDisplay gives canRelease true, and a null
        // or true releasable gives isExpect true. Only a code of exactly 0 makes the entry
        // visible.
        val conditionData = ConditionData(
            timingKeys = signalStruct.timingKeys,
            isOptional = true,
            isVisible = signalStruct.code == 0,
            canRelease = signalStruct.autoDisplay == null || signalStruct.autoDisplay == true,
            isExpect = signalStruct.releasable == null || signalStruct.releasable == true
        )
        key2ConditionData[key] = conditionData
        key2FcpTemplateType[key] = component.ui?.template
        // Null or empty trace info becomes an empty JSON object, so the key still gets a parsed
        // map.
        val processTraceInfo = component.traceInfo.takeIf { it.isNullOrEmpty().not() } ?: "{}"
        val jsonMap: Map<String, Any?> = GsonProtectorUtils.fromJson(
            GsonProvider.gson(),
            processTraceInfo,
            object : TypeToken<Map<String, Any?>>() {}.type
        )
        key2TraceInfo[key] = jsonMap
        // -1 marks a component with no ui or no uiType.
        key2UiType[key] = component.ui?.uiType ?: -1
        val feedInfo: Map<Any, Any> = try {
            GsonProvider.gson().fromJson(
                component.customizedInfo ?: "{}",
                object : TypeToken<HashMap<Any, Any>>() {}.type
            )
        } catch (e: Exception) {
            // Malformed customized info is logged and stored as an empty map, and the loop goes
            // on.
            e.logException()
            emptyMap()
        }
        key2FeedInfo[key] = feedInfo
    }
    return ClientStandardModel(
        key2ConditionData = key2ConditionData,
        key2FcpTemplateType = key2FcpTemplateType,
        key2UIType = key2UiType,
        key2TraceInfo = key2TraceInfo,
        key2FeedInfo = key2FeedInfo
    )
}
