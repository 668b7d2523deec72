/*
 * An adaption node that scales and shifts the video so that sticker areas stop overlapping the
 * chosen interaction areas. It needs a current result plus non-empty sticker and interaction lists
 * from a StickerAreaProvider, or it returns null. Order: filter the areas, test for overlap,
 * commit a scale, then compute and commit a vertical translation. A second check undoes that
 * translation if overlap remains, and a final saving pass follows. The result is then built from
 * the operator. applyOverlaps is both a test and a side effect, because it applies params for each
 * overlapping pair.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.smartparams.AdaptionRegularResultOperator
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class SmartCropHandler(val options: SmartCropSettings) : VideoAdaptionNodeBase() {
    override val name = "smart_crop_handler"

    companion object {
        @JvmField
        var current: SmartCropHandler? = null
    }

    override fun adapt(
        adaptionParams: VideoAdaptionParams,
        currentResult: VideoAdaptionResult?
    ): VideoAdaptionResult? {
        // Both lists come from the same cast, so if paramsOperator is not a StickerAreaProvider
        // both are null and adapt returns null.
        val stickerAreas: List<RelativeRect>? =
            (adaptionParams.paramsOperator as? StickerAreaProvider)?.effectiveStickerAreas
        val interactAreas: List<ObstructedArea>? =
            (adaptionParams.paramsOperator as? StickerAreaProvider)?.obstructedInteractAreas
        if (currentResult == null || stickerAreas.isNullOrEmpty() || interactAreas.isNullOrEmpty()) {
            return null
        }

        // Edge areas are kept only with shrinkForOut, and the four interact_* names only with
        // shrinkForText. With both flags off the list is empty, no overlap is found, and
        // currentResult is returned.
        val interactAreaList: ObstructedAreaList = ObstructedAreaList(
            interactAreas.filter {
                if (options.shrinkForOut && it.name in listOf(
                        "left_edge",
                        "right_edge"
                    )
                ) return@filter true
                if (options.shrinkForText && it.name in listOf(
                        "interact_top",
                        "interact_right",
                        "interact_left_up",
                        "interact_left"
                    )
                ) return@filter true
                false
            }
        )
        // --- PARAMS
        val operator = AdaptionRegularResultOperator(adaptionParams, currentResult)
        val widthScale = operator.widthScaleRegular
        // --- SMART
        val stickerAreaList = StickerAreaList(stickerAreas.map {
            StickerAreaEntry(
                rect = it,
                operator = operator
            )
        })

        // The first pass applies params and sets needSave true; with no overlap the input result
        // is returned unchanged.
        if (applyOverlaps(stickerAreaList, interactAreaList, operator, true).not()) {
            if (DebugFlags.enabled.not()) logDebug({ "Not overlaps." }, null, currentResult)
            return currentResult
        }
        // Returns the input result even though the pass above already applied params to the
        // operator.
        if (options.recordMobOnly) {
            if (DebugFlags.enabled.not()) logInfo({ "<RANDOM_SHRINK> Just sent a random." }, null, currentResult)
            return currentResult
        }
        // Maps 0..1 coordinates to -1..1 with x*2-1 and divides the area edge by the sticker edge.
        // For example, area yMin 0.9 and sticker yMax 0.85 with translation 0 and scale 1 give
        // bottomScale (1.8-1)/(1.7-1) ≈ 1.143. A sticker edge at 0.5 divides by zero; the
        // resulting Infinity or NaN fails the range filter. Only X scales skip the videoScale
        // division.
        val minVideoScaleFactors = stickerAreaList.areas.map { stickerEntry ->
            interactAreaList.areas.map target@ { area ->
                if (OverlapChecker.overlaps(
                        stickerEntry,
                        area
                    ).not()
                ) return@target null
                val topScale = (area.rect.yMax * 2 - stickerEntry.operator.translateYRegular * 2 - 1) /
                        (stickerEntry.rect.yMin * 2 - 1) / stickerEntry.operator.videoScaleRegular
                val bottomScale = (area.rect.yMin * 2 - stickerEntry.operator.translateYRegular * 2 - 1) /
                        (stickerEntry.rect.yMax * 2 - 1) / stickerEntry.operator.videoScaleRegular
                val leftScale = (area.rect.xMax * 2 - stickerEntry.operator.translateXRegular * 2 - 1) /
                        (stickerEntry.rect.xMin * 2 - 1)
                val rightScale = (area.rect.xMin * 2 - stickerEntry.operator.translateXRegular * 2 - 1) /
                        (stickerEntry.rect.xMax * 2 - 1)
                val heightFailScale = listOf(leftScale, topScale, rightScale, bottomScale)

                // min
                val result = heightFailScale
                    .filter { it in 0.0..widthScale }
                    .minOrNull()
                result?.let {
                    // The smallest in-range candidate is clamped to [1, widthScale]; when
                    // widthScale is below 1 this always gives 1.
                    max(min(it, widthScale), 1.0).also { scale ->
                        logInfo({ "1st iter --- ${area.rect} ---- source $heightFailScale --- result $scale" }, null, null)
                    }
                }
            }.filterNotNull()
        }

        // 对于普通的视频要求所有的恢复数值全部 >= 1
        val videoScaleFactor = minVideoScaleFactors.flatten().maxOrNull()
        if (DebugFlags.enabled.not()) logInfo({ videoScaleFactor }, null, null)

        // The scale is committed before the translation candidates are measured.
        operator.updateRegularResult(videoScaleFactor, null, null)
        // --- TRANS
        var videoTransFactor: Double
        // 投票作为最大值
        val transFactors = stickerAreaList.areas.map { stickerEntry ->
            interactAreaList.areas.map target@ { area ->
                if (OverlapChecker.overlaps(stickerEntry, area).not()) return@target null
                // Each pair offers two shifts and keeps the smaller magnitude. For example, a
                // sticker top at 0.15 against an area yMax of 0.2 gives -0.05, a bottom gap of 0.2
                // loses, so -0.05 is kept.
                val transForTop =
                    stickerEntry.operator.getRectTop(stickerEntry.rect.yMin) - area.rect.yMax
                val transForBottom =
                    stickerEntry.operator.getRectBottom(stickerEntry.rect.yMax) - area.rect.yMin
                val candidates = listOf(transForTop, transForBottom)
                candidates.minBy {
                    it
                        .absoluteValue
                }.also { factor ->
                    logInfo({ "trans --- ${area.rect} ---- source $candidates --- result $factor" }, null, null)
                }
            }.filterNotNull()
        }.flatten()
        videoTransFactor =
            if (transFactors.isNotEmpty() && transFactors.any { it > 0 } && transFactors.any { it < 0 }) {
                logInfo({ "不合理值，上下互相遮挡。" }, null, null)
                0.0
            } else {
                // Otherwise the largest magnitude wins, e.g. [-0.05, -0.12] gives -0.12, or 0.0
                // when there are no candidates.
                var factor = transFactors.maxByOrNull { it.absoluteValue } ?: 0.0
                // 贴底容错
                val touchesBottom = operator.getRectBottom(1.0) < 1.0
                val shrink = operator.isShrink
                // A non-negative shift on a shrunk video, with moveDownAvoidBlackBar set, is
                // replaced by the bottom-aligning translation. A negative shift while
                // touchesBottom is dropped to 0.
                if (factor >= 0 && options.moveDownAvoidBlackBar && touchesBottom && shrink) {
                    logInfo({ "平移产生剩黑边，改走贴底。" }, null, null)
                    factor = operator.alignToBottomTransY()
                } else if (factor < 0 && touchesBottom) {
                    logInfo({ "平移产生剩黑边，撤销该挪。" }, null, null)
                    factor = 0.0
                }
                factor
            }

        operator.updateRegularResult(null, null, videoTransFactor)

        // 2 轮判断，对于 Trans 进行复检
        if (applyOverlaps(stickerAreaList, interactAreaList, operator, false)) {
           if (DebugFlags.enabled.not()) logInfo({ "平移失败，撤销该挪。" }, null, null)

            videoTransFactor = 0.0
            operator.updateRegularResult(null, null, videoTransFactor)
        }
        if (DebugFlags.enabled.not()) logInfo({ "Translation fix finish -- $videoTransFactor" }, null, null)

        // The final pass saves the params for whatever still overlaps; its return value is
        // ignored.
        applyOverlaps(stickerAreaList, interactAreaList, operator, true)

        // Built from the operator's current values, not from currentResult.
        val result = VideoAdaptionResult(
            operator.width,
            operator.height,
            operator.translateX,
            operator.translateY,
            operator
        )
        return result
    }


    /**
     * Checks every interaction × sticker pair, calls applyParamsForResult for each overlap, and
     * reports whether any pair overlapped. needSave is set even when none do, and empty lists
     * return false.
     */
    fun applyOverlaps(keyList: StickerAreaList, interactList: ObstructedAreaList, operator: AdaptionRegularResultOperator,
                      needSave: Boolean): Boolean {
        val operation: ((StickerAreaEntry, ObstructedArea) -> Unit) = { stickerEntry, interactEntry ->
            interactEntry.applyParamsForResult(stickerEntry, operator)
        }
        var overlapsAnyVideoKey = false

        for (interactEntry in interactList.areas) {
            for (stickerEntry in keyList.areas) {
                if (OverlapChecker.overlaps(stickerEntry, interactEntry)) {
                    operation(stickerEntry, interactEntry)
                    overlapsAnyVideoKey = true
                }
            }
        }
        operator.needSave = needSave
        return overlapsAnyVideoKey
    }

}
