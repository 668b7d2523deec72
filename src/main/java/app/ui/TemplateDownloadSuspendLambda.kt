/*
 * Downloads a template and then prepares it in a fixed order: reversal, clearing AIGC markers,
 * magic, freezing and matting. Results go back to the caller through the Ref parameters and
 * through the handler's templateReverser, templateFreezer and mattingTask fields. The freezer is
 * built from handler.mattingTask before the matting step replaces that field, so it receives the
 * task that existed before this call. The returned Triple holds the combined success flag, the
 * downloaded model, and the download time plus the matting time cost.
 */
package app.ui

import android.content.Intent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

internal suspend fun templateDownloadSuspend(
    handler: CutOptimizedVideoChosenHandler,
    templateId: String,
    isPostcard: Boolean,
    isLongPress: Boolean,
    themeIntent: Intent,
    presetIntent: Intent,
    segments: ArrayList<VideoSegment>,
    hasPostcardTemplate: BooleanRef,
    hasNleModel: BooleanRef,
    creativeInfo: CreativeInfo,
    hasOriginTemplateResult: BooleanRef,
    magicTask: ObjectRef<AlbumTask>,
    taskId: String,
    cutSameTemplateId: ObjectRef<String>,
    needMatting: BooleanRef,
    creativeModel: CreativeModel
): Triple<Boolean, Any?, Long> {
    TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMedia\$4\$downloadTemplateTask\$1")

    val downloadResult =
        handler.downloadTemplate(templateId, isPostcard, isLongPress, themeIntent, presetIntent, segments)

    // The flag is true only when the downloaded model is non-null and has a freeze group; a null
    // model gives false.
    hasPostcardTemplate.element =
        (downloadResult.second as NLETemplateModel?)?.hasFreezeGroup() == true

    hasNleModel.element =
        (downloadResult.second as NLEModel?)?.hasReverseVideoSlot() == true

    // Reversal runs only after a successful download of a model with a reverse-video slot. Each
    // call creates fresh progress state and timestamp objects for onReverseProgress.
    if (hasNleModel.element && downloadResult.first) {
        handler.templateReverser = TemplateReverser(creativeInfo)
        val progressState = ProgressState()
        val progressTimestamp = ProgressTimestamp()
        handler.templateReverser?.reverse(downloadResult.second as NLETemplateModel?) { progress ->
            handler.onReverseProgress(progressState, progressTimestamp, progress)
        }
    }

    // This default result is kept when matting does not run. Its success value still feeds the
    // final flag.
    var freezeResult = FreezeTimeout(0, true)
    val templateType = when {
        isLongPress -> TemplateType.PUGC_TEMPLATE.value
        isPostcard -> TemplateType.UGC_TEMPLATE.value
        else -> -1
    }

    // Clear the async AIGC markers on text2image and AI-generated slots
    (downloadResult.second as NLEModel?)?.tracks?.let { tracks ->
        val slots =
            tracks.flatMap { it.LJIILLIIL() }.toList()
        // A slot is cleared only when its async task type is "text2image" or it counts as
        // AIGC-generated. For any other slot, return@forEach skips to the next one.
        slots.forEach { slot ->
            val asyncParam = if (slot.hasExtra("ep_async_param")) {
                AigcSlotUtils.getAigcTemplateModel(slot)
            } else {
                null
            }
            val type = asyncParam?.taskType
            val isEPAsyncTask = type == "text2image" || AigcSlotUtils.isAigcGenerated(slot)
            if (!isEPAsyncTask) {
                return@forEach
            }
            // Removes the async marker from the slot, then removes the AI-generated marker from
            // its target's extra, if that exists.
            slot.removeExtraWithKey("ep_async_param")
            val target = slot.LJIJJLI()
            val matExtra = target?.LIZIZ()
            matExtra?.removeExtraWithKey("ep_ai_generated")
        }
    }

    val hasFallbackTemplateLackTs =
        (downloadResult.second as NLETemplateModel?)?.hasFallbackTemplateLackTs(false) == true
    val effectMapping: MutableMap<String, String>?
    if (
        hasOriginTemplateResult.element ||
        hasFallbackTemplateLackTs
    ) {
        // Only postcard templates get a mapping, and each effect id maps to itself. Duplicate ids
        // collapse into one entry. The map, or null, is later passed to TemplateFreezer.
        effectMapping = if (hasPostcardTemplate.element) {
            val map = LinkedHashMap<String, String>()
            val nleModel = downloadResult.second as NLEModel?
            if (nleModel != null) {
                nleModel.forEachEffectId { effectId ->
                    map[effectId] = effectId
                }
            }
            map
        } else {
            null
        }

        // A hasError on this task later makes the whole result fail, even when the download
        // succeeded.
        magicTask.element = handler.applyMagic(
            downloadResult.second as NLETemplateModel?,
            creativeInfo,
            handler.enterFrom,
            handler.templateType?.value,
            taskId,
            cutSameTemplateId.element ?: "",
            presetIntent.toCreativeModel().pugcTemplateData.featureList,
            presetIntent.toCreativeModel(),
            templateId
        )

        if (CombineEffectSettings.isEnabled()) {
            presetIntent.toCreativeModel().pugcTemplateData.combineEffectNLETemplateModel =
                (downloadResult.second as NLETemplateModel?)?.store()
        }

        // The dependency list is replaced only when the new list is non-empty. A null or empty
        // list leaves the existing entries in place.
        magicTask.element.dependencyResources?.takeIf { it.isNotEmpty() }?.let { magicDependencyRes ->
            creativeModel.pugcTemplateData.magicDependencyRes.apply {
                clear()
                addAll(magicDependencyRes)
            }
            ToolsLog.info(
                LogTag.DEFAULT,
                "CutOptimizedVideoChosenHandler",
                "Template_Consume applyMagic: magicDependencyRes=${creativeModel.pugcTemplateData.magicDependencyRes}"
            )
        }
    } else {
        effectMapping = null
    }

    // Freezing requires both a successful download and a postcard template.
    if (downloadResult.first && hasPostcardTemplate.element) {
        handler.templateFreezer =
            TemplateFreezer(creativeInfo, handler.mattingTask, handler.dependencyLoader, handler.effectLoader, effectMapping)
        val progressState = ProgressState()
        val progressTimestamp = ProgressTimestamp()
        handler.templateFreezer?.freezeTemplate(downloadResult.second as NLETemplateModel?) { progress ->
            handler.onFreezeProgress(progressState, progressTimestamp, presetIntent, downloadResult, progress)
        }
    }

    // A matting failure reports resolve error -10004 but does not stop this function. Its false
    // success flows into the final result through freezeResult. If mattingTask is null, the
    // default result is kept.
    if (needMatting.element && downloadResult.first) {
        val progressState = ProgressState()
        val progressTimestamp = ProgressTimestamp()
        handler.mattingTask =
            TemplateMattingTask(
                creativeInfo,
                handler.enterFrom,
                handler.templateType?.value,
                taskId,
                cutSameTemplateId.element ?: "",
                true
            )
        val mattingResult = handler.mattingTask?.start(downloadResult.second as NLETemplateModel?) { progress ->
            handler.onMattingProgress(progressState, progressTimestamp, progress)
        } ?: freezeResult

        if (!mattingResult.success) {
            handler.notifyResolveFailed(
                themeIntent,
                templateId,
                -10004,
                "TEMPLATE_MATTING: code=${mattingResult.code}, msg=${mattingResult.msg}"
            )
        }
        freezeResult = mattingResult
    }

    // This only logs a warning when a cached config exists. It never changes the result.
    if (TemplateUtilsKt.hasSameAssetGroup(downloadResult.second as NLEModel?)) {
        val message =
            TemplateUtilsKt.cachedConfig()
        if (message != null) {
            ToolsLog.warn(
                LogTag.DEFAULT,
                "CutOptimizedVideoChosenHandler",
                "fallback font download failed"
            )
        }
    }
    // All three conditions must hold. For example, a download that took 1200 with matting that
    // took 300 returns a time of 1500, but a failed matting still makes the flag false.
    val isDownloadSuccess = downloadResult.first && freezeResult.success && !magicTask.element.hasError
    val result = Triple(isDownloadSuccess, downloadResult.second, downloadResult.third + freezeResult.timeCost)

    TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.resolveMedia\$4\$downloadTemplateTask\$1")
    return result
}
