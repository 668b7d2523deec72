/*
 * Stores and reads template metadata as string extras on an NLE model's main track and its track
 * contents. Setters write the type, an optional id and an original-sound flag on the main track,
 * then tag non-user content with is_from_template. Predicates compare the stored type string with
 * TemplateType values via toString(); a missing main track or extra yields null or false.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun getUsingTemplateType(model: NLEModel): String? {
    return model.mainTrack?.getExtra("using_template_type")
}

fun findFirstMatchingTrack(model: NLEModel): NLETrack? {
    return model.tracks.firstOrNull { track ->
        TrackUtils.isMatchingTrack(track)
    }
}

fun isResizeOptimized(model: NLEModel): Boolean {
    // Only a JSON object whose resize_optimized reads as "true" counts, so a JSON true works too;
    // a missing extra, bad JSON, non-object root or non-primitive member (asString throws, caught
    // below) give false.
    val extra = model.mainTrack?.getExtra("biz_template_biz_data") ?: return false
    return try {
        val jsonParser = JsonParser()

        val jsonElement = jsonParser.parse(extra)

        // jsonElement 可能是 JsonObject、JsonArray、JsonPrimitive 或 JsonNull
        if (jsonElement is JsonObject) {
            val jsonObject = jsonElement.asJsonObject
            val value = jsonObject.get("resize_optimized")?.asString
            value == "true"
        } else {
            // 如果解析结果不是一个对象（例如，是数组或原始值），则无法获取该字段
            false
        }
    } catch (e: Exception) {
        // 处理JSON解析错误
        false
    }
}

fun isTemplateHasOriginalSound(model: NLEModel): Boolean {
    return model.mainTrack?.getExtra("is_template_has_original_sound") == "true"
}

/**
 * Tags each track whose LJIJ() is neither VIDEO nor MV, then every element of its LJIILLIIL(),
 * with is_from_template "true".
 */
fun markNonVideoNodesFromTemplate(model: NLEModel) {
    model.tracks.filter { track ->
        track.LJIJ() != TrackType.VIDEO && track.LJIJ() != TrackType.MV
    }.forEach { track ->
        track.setExtra("is_from_template", "true")
    }
    model.tracks.filter { track ->
        track.LJIJ() != TrackType.VIDEO && track.LJIJ() != TrackType.MV
    }.flatMap { track ->
        track.LJIILLIIL()
    }.forEach { node ->
        node.setExtra("is_from_template", "true")
    }
}

/**
 * With no main track nothing is written. The type is stored as a decimal string (5 becomes "5");
 * an empty id is skipped, so an earlier id stays.
 */
fun setTemplateType(model: NLEModel, templateType: Int, templateId: String?) {
    model.mainTrack ?: return
    model.mainTrack.setExtra("using_template_type", templateType.toString())
    if (StringParser.isNotEmpty(templateId)) {
        model.mainTrack.setExtra("using_template_id", templateId)
    }

    markNonVideoNodesFromTemplate(model)
}

/**
 * Beyond the main-track writes, video-track elements are tagged unless their UUID matches one of
 * mutableAssetItems, so user-supplied assets stay untagged.
 */
fun markTemplateNodes(model: NLETemplateModel, templateType: Int, templateId: String?) {
    model.mainTrack ?: return
    model.mainTrack.setExtra("using_template_type", templateType.toString())
    if (StringParser.isNotEmpty(templateId)) {
        model.mainTrack.setExtra("using_template_id", templateId)
    }

    model.tracks.filter { track ->
        track.LJIJ() == TrackType.VIDEO
    }.asSequence().flatMap { videoTrack ->
        videoTrack.LJIILLIIL().asSequence()
    }.forEach { videoNode ->
        val isFromUser = model.mutableAssetItems.map { nleAsset ->
            nleAsset.uuid
        }.contains(videoNode.getUUID())
        if (isFromUser.not()) {
            videoNode.setExtra("is_from_template", "true")
        }
    }

    markNonVideoNodesFromTemplate(model)
}

fun setTemplateWithOriginalSound(
    model: NLETemplateModel,
    templateType: Int,
    templateId: String?,
    isTemplateWithOriginalSound: Boolean
) {
    // Written as "true" or "false"; isTemplateHasOriginalSound matches only "true".
    model.mainTrack ?: return
    model.mainTrack.setExtra(
        "is_template_has_original_sound",
        isTemplateWithOriginalSound.toString()
    )

    markTemplateNodes(model, templateType, templateId)
}

/**
 * Counts main-track elements not tagged "true", null ones included; e.g. three with one tagged
 * gives 2.
 */
fun countNonTemplateNodes(model: NLEModel): Int {
    model.mainTrack ?: return 0
    return model.mainTrack.LJIILLIIL().filter { videoNode ->
        val isFromTemplate = videoNode?.let {
            videoNode.getExtra("is_from_template") == "true"
        } ?: false
        isFromTemplate.not()
    }.size
}

fun isAiAliveTemplate(editState: EditorState3?): Boolean {
    val model = editState?.let { NleModelProvider.getNleModel(it) }
    val usingTemplateType = model?.let { getUsingTemplateType(model) }
    return usingTemplateType != null && usingTemplateType == TemplateType.AI_ALIVE_TEMPLATE.getValue().toString()
}

fun isAiGtTemplate(model: NLEModel): Boolean {
    return getUsingTemplateType(model) == TemplateType.AIGT.getValue().toString()
}

fun isAlgorithmOrDesignerTemplate(model: NLEModel): Boolean {
    val usingTemplateType = getUsingTemplateType(model)
    return usingTemplateType != null && (
        usingTemplateType == TemplateType.ALGORITHM_TEMPLATE.getValue().toString()
        || usingTemplateType == TemplateType.DESIGNER_FIXED_TEMPLATE.getValue().toString()
        )
}

fun isCutSameOrAutoTemplate(model: NLEModel): Boolean {
    // AIGT is accepted only while FeatureGateEpsilon is enabled; a null type never matches.
    val set = if (FeatureGateEpsilon.isEnabled()) {
        listOf(
            TemplateType.CUT_SAME.getValue().toString(),
            TemplateType.PUGC_TEMPLATE.getValue().toString(),
            TemplateType.ALGORITHM_TEMPLATE.getValue().toString(),
            TemplateType.DESIGNER_FIXED_TEMPLATE.getValue().toString(),
            TemplateType.AIGT.getValue().toString(),
        )
    } else {
        listOf(
            TemplateType.CUT_SAME.getValue().toString(),
            TemplateType.PUGC_TEMPLATE.getValue().toString(),
            TemplateType.ALGORITHM_TEMPLATE.getValue().toString(),
            TemplateType.DESIGNER_FIXED_TEMPLATE.getValue().toString(),
        )
    }
    return set.contains(getUsingTemplateType(model))
}

fun isCutSameTemplate(model: NLEModel): Boolean {
    return getUsingTemplateType(model) == TemplateType.CUT_SAME.getValue().toString()
}

fun isPugcTemplate(model: NLEModel): Boolean {
    return getUsingTemplateType(model) == TemplateType.PUGC_TEMPLATE.getValue().toString()
}

fun getUsingTemplateId(model: NLEModel): String? {
    // Algorithm and designer templates get null here even if using_template_id was stored.
    return if (isCutSameTemplate(model) || isPugcTemplate(model) || isAiGtTemplate(model)) {
        model.mainTrack?.getExtra("using_template_id")
    } else {
        null
    }
}
