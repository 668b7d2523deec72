/*
 * Applies a fetched NLETemplateModel to the controller's NLEModel. apply reports progress 80 and
 * derives X and Y scale ratios by comparing the image ratio with the canvas ratio. It then chooses
 * a common end time and posts a controller task to the main handler. For each track, it stretches
 * the slots to that end time, scales their transforms and tags filter and sticker tracks with
 * extras. Finally it passes both models to previewHost.applyTemplate, reports 100 and returns the
 * same nleModel. controller.imageData must be non-null.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS577S0100000_15

class TemplateApplyMapper<T, R>(
    progress: AwS577S0100000_15,
    val controller: PhotoTemplateController,
    val nleModel: NLEModel
) : ResultMapper {
    val progress: Function1<Int, kotlin.Unit> = progress

    override fun apply(nleTemplate: Any?): Any? {
        val nleTemplate = nleTemplate as NLETemplateModel
        progress.invoke(80)
        val data = checkNotNull(controller.imageData)
        // Y shrinks only for images wider than the canvas: imageRatio 1.0 on canvas 0.5625 gives Y
        // 0.5625 and X 1. X shrinks for narrower images, and uses the unclamped ratio: 0.5 on
        // 0.5625 gives X ≈ 0.889.
        val imageRatio = maxOf(data.imageRatio, ImageRatioConfig.minImageRatio)
        val canvasRatio = nleModel.canvasRatio
        var translationXRatio = 1.0f
        var translationYRatio = if (imageRatio > canvasRatio) canvasRatio / imageRatio else 1.0f
        val currentData = checkNotNull(controller.imageData)
        if (currentData.imageRatio < canvasRatio) {
            val latestData = checkNotNull(controller.imageData)
            translationXRatio = latestData.imageRatio / canvasRatio
        }
        // The measured end time is used only when it is positive. Otherwise, or when there is no
        // main track, 1000 × 10000 = 10,000,000 is used.
        val endTime = if (CreativeAbRollChecker.isAbRollEnabled()) {
            val mainTrack = nleModel.mainTrack
            if (mainTrack != null && mainTrack.getMeasuredEndTime() > 0) {
                nleModel.mainTrack?.measuredEndTime ?: 0L
            } else {
                1000L * 10000
            }
        } else {
            nleModel.mainTrack?.endTime ?: (1000L * 10000)
        }
        // Posted before the loop, so it runs asynchronously to the track edits below.
        MainHandlerUtils.post(AwS401S0200000_7(controller, nleModel, 107))
        for (track in nleTemplate.tracks) {
            // After a cancel, every remaining track is skipped, but applyTemplate and progress 100
            // still run.
            if (controller.cancelled || track.LJIIJJI()) {
                continue
            }
            // Example: transformY 0.4 with a Y ratio of 0.5625 becomes 0.225.
            for (slot in track.LJIILLIIL() as List<NLETimeSpaceNode>) {
                slot.endTime = endTime
                slot.transformX = slot.transformX * translationXRatio
                slot.transformY = slot.transformY * translationYRatio
            }
            track.endTime = endTime
            // A track with no slots, or with no segment in its first slot, keeps the time and
            // transform edits but gets no type extras.
            val segment = ListUtils.getOrNull(0, track.LJIILLIIL())?.LJIJJLI() ?: continue
            if (track.LJIJ() == TrackType.FILTER) {
                track.LJJI(TrackType.FILTER)
                track.setExtra("track_type", "type_filter")
                val composerFilter = NLESegmentComposerFilter.LJIILJJIL(segment)
                // Without a composer filter, the track is tagged COLOR_NO_COMPOSER and the
                // intensity step is skipped.
                if (composerFilter == null) {
                    track.setExtra("FilterTrackType", "COLOR_NO_COMPOSER")
                    continue
                }
                track.setExtra("FilterTrackType", "COLOR")

                // Adds a Filter_intensity entry, valued from LJIIIIZZ(), only when the filter has
                // none.
                var hasFilterIntensity = false
                for (item in composerFilter.LJIILL()) {
                    if (item.LIZIZ() == "Filter_intensity") {
                        hasFilterIntensity = item != null
                        break
                    }
                }
                if (!hasFilterIntensity) {
                    val colorIntensity = NLEStringFloatPair()
                    colorIntensity.LIZLLL("Filter_intensity")
                    colorIntensity.LJ(composerFilter.LJIIIIZZ())
                    composerFilter.LJIILIIL(colorIntensity)
                }
            } else if (track.LJIJ() == TrackType.STICKER) {
                track.LJJI(TrackType.STICKER)
                track.setExtra("track_type", "sticker")

                // INFO is chosen if the first segment is an info sticker. Otherwise TEXT is chosen
                // for a text sticker or when DisposableUtils.isStickerTrack holds; otherwise no
                // StickerTrackType is set.
                var hasInfoSticker = false
                if (track.LJIJ() == TrackType.STICKER) {
                    val segment = ListUtils.getOrNull(0, track.LJIILLIIL())?.LJIJJLI()
                        hasInfoSticker = segment != null && NLESegmentInfoSticker.LJIIIIZZ(segment) != null
                }
                if (hasInfoSticker) {
                    track.setExtra("StickerTrackType", "INFO")
                } else {
                    var hasTextSticker = false
                    if (track.LJIJ() == TrackType.STICKER) {
                        val segment = ListUtils.getOrNull(0, track.LJIILLIIL())?.LJIJJLI()
                        hasTextSticker = segment != null && NLESegmentTextSticker.LJIIIIZZ(segment) != null
                    }
                    if (hasTextSticker || DisposableUtils.isStickerTrack(track)) {
                        track.setExtra("StickerTrackType", "TEXT")
                    }
                }
            }
        }
        // The model passed here is the same object that apply returns to the subscriber.
        controller.previewHost.applyTemplate(nleModel, nleTemplate, ProgressCallback(progress, 142))
        progress.invoke(100)
        return nleModel
    }
}
