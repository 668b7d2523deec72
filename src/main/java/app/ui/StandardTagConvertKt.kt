/*
 * Converts the tags of a tag container into a ClientStandardModel keyed by the componentKey of
 * each tag. It follows the same steps as the component-list conversion, but also wraps the uiType
 * and standardUi of each tag in a UIData and builds no feed info.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel
import com.ss.android.ugc.aweme.feed.model.banner.ConditionData
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate
import com.ss.android.ugc.aweme.feed.model.banner.SignalCodeEnum
import com.ss.android.ugc.aweme.feed.model.banner.StandardSignalStruct
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContainerStruct
import com.ss.android.ugc.aweme.feed.model.banner.UIData

fun StandardTagContainerStruct.toClientModel(): ClientStandardModel {
    val key2ConditionData = mutableMapOf<String, ConditionData>()
    val key2UiData = mutableMapOf<String, UIData?>()
    val key2TraceInfo = mutableMapOf<String, Map<String, Any?>?>()
    val key2UiType = mutableMapOf<String, Int>()
    val key2FcpTemplateType = mutableMapOf<String, FcpUiTemplate?>()

    // Null tags give empty maps. Tags without a componentKey are skipped, and a repeated key
    // overwrites the earlier entries.
    tags?.forEach { component ->
        val key = component.key?.componentKey ?: return@forEach
        val signalStruct = component.signal ?: StandardSignalStruct(code = SignalCodeEnum.NONE.type)
        // For example, a signal with code 0, a null autoDisplay and a false releasable gives
        // isVisible true, canRelease true and isExpect false.
        val conditionData = ConditionData(
            timingKeys = signalStruct.timingKeys,
            isOptional = true,
            isVisible = signalStruct.code == 0,
            canRelease = signalStruct.autoDisplay == null || signalStruct.autoDisplay == true,
            isExpect = signalStruct.releasable == null || signalStruct.releasable == true
        )
        key2ConditionData[key] = conditionData
        val uiData = UIData(uiType = component.ui?.uiType, standardUi = component.ui?.standardUi)
        key2UiData[key] = uiData
        // Null or empty trace info is replaced by an empty JSON object, so each key still gets a
        // parsed map.
        val processTraceInfo = component.traceInfo.takeIf { it.isNullOrEmpty().not() } ?: "{}"
        val jsonMap: Map<String, Any?> =
            GsonProtectorUtils.fromJson(
                GsonProvider.gson(),
                processTraceInfo,
                object : TypeToken<Map<String, Any?>>() {}.type
            )
        key2TraceInfo[key] = jsonMap
        // uiType defaults to -1 here, while the UIData above keeps it null.
        key2UiType[key] = component.ui?.uiType ?: -1
        key2FcpTemplateType[key] = component.ui?.template
    }
    return ClientStandardModel(
        key2ConditionData = key2ConditionData,
        key2UIType = key2UiType,
        key2FcpTemplateType = key2FcpTemplateType,
        key2UIData = key2UiData,
        key2TraceInfo = key2TraceInfo
    )
}
