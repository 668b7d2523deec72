/*
 * Re-times the slots linked to a main-track video slot when that slot is swapped for another, then
 * commits the edits. syncSubtitleSlots deep-clones the subtitle tracks as snapshots before
 * anything changes. It then sends each before/after slot pair to adjustSubtitleSlot, which moves
 * and rescales the linked slots and collects them in needSet. commitSlotChanges receives needSet
 * together with the snapshots. For a single pair, later main-track slots are also shifted by the
 * change in duration. adjustSubtitleSlot ends by realigning the transition slots of the new
 * parent.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLECurveSpeedCalculator
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.TimeUnit

class SubtitleTrackSyncer(
    abtest: DiContainer
) : BaseSlotEditor(abtest) {

    override fun syncSubtitleSlots(
        nle: NLEModel,
        trackData: Map<String, ArrayList<NLETrackSlot>>,
        slotList: ArrayList<MainTrackLinkageParams>
    ) {
        // An empty list returns before any editor access, so nothing is committed.
        if (slotList.isEmpty() == true) {
            return
        }
        val nleEditor = getEditor() ?: return
        val subtitleModel = TrackTypeResolver.getNleModel(nleEditor)
        // The clone comes from the first track whose LJIIJJI() is false and whose LJIILIIL()
        // equals SUBTITLE_STICKER. It and the clones below are taken before any slot is edited, so
        // the commit gets the state as it was before adjustSubtitleSlot ran.
        val subTitleTrack = NLETrack.LJI(
            subtitleModel.getTracks().firstOrNull { track ->
                !track.LJIIJJI() && track.LJIILIIL() == AudioResourceType.SUBTITLE_STICKER
            }?.deepClone(true)
        )
        val preSubtitleTrack = mutableListOf<NLETrack>().apply {
            subtitleModel.getTracks().forEach {
                if (TrackUtils.isSubtitleRelatedTrack(it)) {
                    add(it)
                }
            }
        }.map { NLETrack.LJI(it.deepClone(true)) }
        val needSet = ArrayList<NLETrackSlot>()
        // With several pairs, a pair is skipped if its slot or video segment is null. This path
        // never shifts later main-track slots.
        if (slotList.size > 1) {
            slotList.forEach {
                val targetAfter = it.afterTargetSlot
                if (targetAfter != null) {
                    val afterVideo = NLESegmentVideo.LJJIIZ(targetAfter.LJIJJLI())
                    if (afterVideo != null) {
                        val target = it.preTargetSlot
                        if (target != null) {
                            val pretargetVideo = NLESegmentVideo.LJJIIZ(target.LJIJJLI())
                            if (pretargetVideo != null) {
                                // Arguments are crossed on purpose: afterTargetSlot becomes
                                // preVideoSlot and preTargetSlot becomes afterVideoSlot. Slots
                                // keyed under the preTargetSlot uuid are therefore moved onto
                                // afterTargetSlot.
                                adjustSubtitleSlot(
                                    trackData,
                                    targetAfter,
                                    afterVideo,
                                    pretargetVideo,
                                    target,
                                    needSet
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // With one pair, any missing slot or segment returns before commitSlotChanges is
            // called.
            val params = ListProtector.get(slotList, 0)
            val targetAfter = params.afterTargetSlot ?:return
            val afterVideo = NLESegmentVideo.LJJIIZ(targetAfter.LJIJJLI()) ?:return
            val preTarget = params.preTargetSlot ?: return
            val pretargetVideo = NLESegmentVideo.LJJIIZ(preTarget.LJIJJLI()) ?: return
            adjustSubtitleSlot(
                trackData,
                targetAfter,
                afterVideo,
                pretargetVideo,
                preTarget,
                needSet
            )
            val editor = getEditor()
            if (editor != null) {
                // The shift is skipped when LJIILL gives -1 or the last index. Example: a 5s new
                // slot replacing a 3s one at index 2 of 6 shifts slots 3 to 5 by +2s. The
                // predicate passed to offsetSlots accepts every slot.
                val index = TrackTypeResolver.getNleModel(editor).getMainTrack().LJIILL(targetAfter)
                val size = TrackTypeResolver.getNleModel(editor).getMainTrack().LJIILLIIL().size
                // shift the main track slots after the replaced one
                if (index != -1 && index != size - 1) {
                    offsetSlots(
                        (index + 1) until size,
                        targetAfter.duration - preTarget.duration,
                        needSet,
                        trackData
                    ) { true }
                }
            }
        }
        // The flag is always true here, and commit runs even if needSet stayed empty.
        commitSlotChanges(trackData, needSet, subTitleTrack, preSubtitleTrack, true)
    }

    /**
     * Moves every non-excluded slot listed under afterVideoSlot.uuid onto preVideoSlot and
     * rescales it by the speed ratio. Each touched slot goes into needSet, if given, and through
     * syncSlotLinks. Transition-in and transition-out slots under preVideoSlot.uuid are then
     * realigned.
     */
    fun  adjustSubtitleSlot(trackData: Map<String, ArrayList<NLETrackSlot>>, preVideoSlot: NLETrackSlot, preVideoSegment: NLESegmentVideo, afterVideoSegment: NLESegmentVideo, afterVideoSlot: NLETrackSlot,needSet: ArrayList<NLETrackSlot>?) {

        val nleEditor = getEditor() ?: return
        var hasChange = false
        // trackData must really be a LinkedHashMap, or this cast throws.
        val linkedTrackData = trackData as LinkedHashMap<String, out ArrayList<NLETrackSlot>>

        linkedTrackData[afterVideoSlot.uuid]?.let { slots ->
            for (slot in slots) {
                if (!SlotFinder.isExcluded(slot)) {
                    // This is the old segment's speed over the new one's. For example, speeds 2
                    // and 1 give 2, so a 4s slot becomes 2s.
                    val scaleTime = TrackUtils.getSpeed(preVideoSegment) / TrackUtils.getSpeed(afterVideoSegment)

                    var afterDuration = (slot.duration / scaleTime).toLong()
                    // slots are kept at least 100ms long
                    if (afterDuration < 100 * 1000) {
                        // A too-short transition slot goes through LJIL on its own track and is
                        // reattached to preVideoSlot, then skips the rest. Any other short slot is
                        // simply raised to the floor.
                        if (TrackUtils.isTransitionSlot(slot)) {
                            val videoTrack =
                                TrackTypeResolver.getNleModel(nleEditor).getTrackBySlot(slot)
                            if (videoTrack != null) {
                                videoTrack.LJIL(slot)
                                TransitionSlotUtils.reattachSlot(
                                    slot,
                                    preVideoSlot,
                                    TrackTypeResolver.getNleModel(nleEditor),
                                    nleEditor.getEditorContext().getContext()
                                )
                                (needSet)?.add(slot)
                                continue
                            }
                        }
                        afterDuration = 100 * 1000
                    }
                    // Text stickers are re-timed in two passes, first through the old segment's
                    // speed and then through the new one's. The caption objects are changed in
                    // place, so preCaptions, preWords and afterWords all hold the same instances.
                    if (slot.LJIJJLI().LIZJ() == AudioResourceType.TEXT_STICKER) {
                        // 修改文本贴纸时长
                        TextStickerHelper2.updateStickerDuration(
                            slot,
                            nleEditor
                        )

                        // 更新拆分后的分句
                        val textStickerData = CaptionTextUtil.parseTextStickerData(slot.getExtra("text_sticker_data"))
                        val stickerResManager = TextStickerDataWrapper(textStickerData)
                        val resStickerMgr: TextStickerManager = EffectTrackManager(stickerResManager)
                        val captionSegmenter = CaptionSegmenter(stickerResManager, false)
                        resStickerMgr.log { "adjust text sticker words" }
                        val preCaptions = captionSegmenter.getSegments()
                        resStickerMgr.log { "pre captions: $preCaptions" }
                        resStickerMgr.log { "move from ${afterVideoSlot.uuid} to ${preVideoSlot.uuid}" }
                        val preStartTime = afterVideoSlot.startTime
                        // This is the sticker's offset in microseconds from the start of the old
                        // parent.
                        val startTimeInTarget = slot.startTime - preStartTime


                        //原本分句列表
                        val preWords = mutableListOf<TextSegment3>()
                        val afterDuration: Long
                        if (AudioSegmentUtils.hasCurveSpeed(afterVideoSlot)) {
                            val curveSpeedCalculator = NLECurveSpeedCalculator(
                                afterVideoSegment.LJIILLIIL()
                            )
                            curveSpeedCalculator.LIZJ(afterVideoSlot.duration)
                            afterDuration =
                                curveSpeedCalculator.LIZIZ(startTimeInTarget)
                            val stickerStartTimeInTargetMs =
                                TimeUnit.MICROSECONDS.toMillis(afterDuration).toInt()
                            preCaptions.forEach {
                                // Caption times are in milliseconds relative to the sticker. They
                                // are made parent-relative in microseconds before mapping, then
                                // made sticker-relative again by subtracting the mapped sticker
                                // start in ms.
                                val preStart = TimeUnit.MILLISECONDS.toMicros(it.startTime.toLong()) + startTimeInTarget
                                val preEnd = TimeUnit.MILLISECONDS.toMicros(it.endTime.toLong()) + startTimeInTarget
                                val newStart = curveSpeedCalculator.LIZIZ(preStart)
                                val newEnd = curveSpeedCalculator.LIZIZ(preEnd)

                                it.startTime =
                                    TimeUnit.MICROSECONDS.toMillis(newStart).toInt() - stickerStartTimeInTargetMs
                                it.endTime =
                                    TimeUnit.MICROSECONDS.toMillis(newEnd).toInt() - stickerStartTimeInTargetMs
                                preWords.add(it)
                            }
                            resStickerMgr.log { "curve speed words: $preWords" }
                        } else {
                            // Dividing by 1/speed multiplies by the old speed. For example, speed
                            // 2 turns a caption at 1000ms into 2000ms.
                            val speed = 1.0f / AudioSegmentUtils.getSpeed(afterVideoSegment)
                            afterDuration =
                                (startTimeInTarget / speed).toLong()
                            preCaptions.forEach {
                                it.startTime = (it.startTime / speed).toInt()
                                it.endTime = (it.endTime / speed).toInt()
                                preWords.add(it)
                            }
                            resStickerMgr.log { "speed of $afterVideoSegment: $speed, words: $preWords" }
                        }


                        val afterWords = mutableListOf<TextSegment3>()

                        if (AudioSegmentUtils.hasCurveSpeed(preVideoSlot)) {
                            val curveSpeedCalculator = NLECurveSpeedCalculator(
                                preVideoSegment.LJIILLIIL()
                            )
                            curveSpeedCalculator.LIZJ(preVideoSlot.duration)
                            val startTimeInAfter =
                                curveSpeedCalculator.LIZ(afterDuration)
                            preWords.forEach {
                                val start = TimeUnit.MILLISECONDS.toMicros(it.startTime.toLong()) + afterDuration
                                val end = TimeUnit.MILLISECONDS.toMicros(it.endTime.toLong()) + afterDuration
                                it.startTime = TimeUnit.MICROSECONDS.toMillis(curveSpeedCalculator.LIZ(start) - startTimeInAfter).toInt()
                                it.endTime = TimeUnit.MICROSECONDS.toMillis(curveSpeedCalculator.LIZ(end) - startTimeInAfter).toInt()
                                afterWords.add(it)
                            }
                            resStickerMgr.log { "after words: $afterWords" }
                        } else {
                            // Multiplying by 1/speed divides by the new speed. For example, 2000ms
                            // at speed 4 becomes 500ms.
                            val speed = 1.0f / AudioSegmentUtils.getSpeed(preVideoSegment)
                            preWords.forEach {
                                it.startTime = (it.startTime.toFloat() * speed).toInt()
                                it.endTime = (it.endTime.toFloat() * speed).toInt()
                                afterWords.add(it)
                            }
                            resStickerMgr.log { "speed of $preVideoSegment: $speed, words: $afterWords" }
                        }
                        // The sticker's own start and end, relative to the old parent, are mapped
                        // the same two ways to place the slot itself.
                        val startInAfterSlot = slot.startTime - afterVideoSlot.startTime
                        val endInAfterSlot = slot.endTime - afterVideoSlot.startTime
                        val mappedStart: Long
                        val mappedEnd: Long
                        if (TrackUtils.hasCurveSpeed(afterVideoSlot)) {
                            val curveSpeedCalculator = NLECurveSpeedCalculator(
                                afterVideoSegment.LJIILLIIL()
                            )
                            curveSpeedCalculator.LIZJ(afterVideoSlot.duration)
                            mappedStart = curveSpeedCalculator.LIZIZ(startInAfterSlot)
                            mappedEnd = curveSpeedCalculator.LIZIZ(endInAfterSlot)
                        } else {
                            val scale = 1.0f / TrackUtils.getSpeed(afterVideoSegment)
                            mappedStart = (startInAfterSlot / scale).toLong()
                            mappedEnd = (endInAfterSlot / scale).toLong()
                        }
                        var stickerTargetDuration: Long
                        val clipStart: Long
                        // Only the curve-speed branch raises the result to 100ms. The
                        // constant-speed branch keeps end minus start as it is.
                        if (TrackUtils.hasCurveSpeed(preVideoSlot)) {
                            val curveSpeedCalculator = NLECurveSpeedCalculator(
                                preVideoSegment.LJIILLIIL()
                            )
                            curveSpeedCalculator.LIZJ(preVideoSlot.duration)
                            val start =
                                curveSpeedCalculator.LIZ(mappedStart)
                            val end =
                                curveSpeedCalculator.LIZ(mappedEnd)
                            stickerTargetDuration = end - start
                            if (stickerTargetDuration < 100 * 1000) {
                                stickerTargetDuration = (100 * 1000).toLong()
                            }
                            clipStart = start
                        } else {
                            val scaleTime =
                                1.0f / TrackUtils.getSpeed(preVideoSegment)
                            clipStart =
                                (mappedStart * scaleTime).toLong()
                            val end =
                                (mappedEnd * scaleTime).toLong()
                            stickerTargetDuration = (end - clipStart)
                        }


                        //针对变速的情况 需要将分句的的开始时间 结束时间做特殊处理
                        slot.startTime =
                            preVideoSlot.startTime + clipStart
                        slot.endTime =
                            preVideoSlot.startTime + clipStart + stickerTargetDuration
                        slot.duration = stickerTargetDuration
                        // The rescaled captions replace words. cacheWords is emptied so only the
                        // new words remain in the stored data.
                        textStickerData.words = TextStickerUtils.toWords(afterWords)
                        textStickerData.cacheWords = emptyList()
                        val duration = (slot.endTime - slot.startTime)
                        // The clip range restarts at 0 and spans the new duration. The same bounds
                        // are written to clipStart and clipEnd before the data is serialized back
                        // into "text_sticker_data".
                        ClipRangeUtils.updateClipRange(0L, slot, duration)
                        val (clipStartInItem,clipEndInItem) = Pair(0L,duration)
                        textStickerData.clipStart = clipStartInItem
                        textStickerData.clipEnd = clipEndInItem
                        val textStickerJson =  GsonProtectorUtils.toJson(ServiceLocator13.getInstance().gson, textStickerData)
                        slot.setExtra("text_sticker_data",textStickerJson)
                        // This flag leads to a single notifyChanged call after the loop, and only
                        // when at least one text sticker was rewritten.
                        hasChange = true
                    } else {
                        // The offset from the old parent is divided by the speed ratio. For
                        // example, 3s with scaleTime 2 lands 1.5s after preVideoSlot.startTime,
                        // and the slot takes the floored afterDuration.
                        val newStartTime =
                            (((slot.startTime - afterVideoSlot.startTime).toFloat()) / scaleTime).toLong()
                        slot.startTime = preVideoSlot.startTime + newStartTime
                        slot.endTime = slot.startTime + afterDuration
                        slot.duration = afterDuration
                        TransitionSlotUtils.refreshSlot(
                            TrackTypeResolver.getNleModel(nleEditor),
                            slot
                        )
                    }
                    (needSet)?.add(slot)
                    // This runs after the slot is placed, so linked slots follow its new times.
                    syncSlotLinks(slot, preVideoSlot)
                }
            }
        }
        if (hasChange) {
            MaskCallbacks.getService(
                null,
                TextStickerApi::class.java
            )?.notifyChanged()
        }

        val inEditor = getEditor()
        if (inEditor != null) {
            // Transition slots stored under the new parent are aligned to its start, using the
            // in-offset read from the editor state.
            val trackSlotList = linkedTrackData[preVideoSlot.uuid]
            val transitionSlot =
                (trackSlotList)?.filter { TrackUtils.isTransitionSlot(it) }
            val preOffset = ModelRefresher.getTransitionInOffset(
                inEditor.getEditorState(),
                preVideoSlot
            )

            val prePipelineTrack = TrackTypeResolver.getNleModel(inEditor)
            KevaHolder5.updateTransitionIn(
                bottomVideoTransitionSlots = transitionSlot,
                bottomVideoParentSlot = preVideoSlot,
                bottomVideoParentSlotStartTime = preVideoSlot.startTime,
                offset = preOffset,
                pipelineTrack = prePipelineTrack,
                context = inEditor.getEditorContext().getContext()
            )
        }

        val nextPreTransitionSlot =
            (linkedTrackData[preVideoSlot.uuid])?.filter {
                TrackUtils.isTransitionSlot(it)
            }
        // The out-offset is the parent's effective duration minus its slot duration, and it is
        // applied to its end time.
        val afterDiff = ModelRefresher.getEffectiveDuration(
            preVideoSlot
        ) - preVideoSlot.duration
        val outEditor = getEditor()
        if (outEditor != null) {
            KevaHolder5.updateTransitionOut(
                bottomVideoTransitionSlots = nextPreTransitionSlot,
                bottomVideoParentSlot = preVideoSlot,
                bottomVideoParentSlotEndTime = preVideoSlot.endTime,
                offset = afterDiff,
                pipelineTrack = TrackTypeResolver.getNleModel(outEditor),
                context = outEditor.getEditorContext().getContext()
            )
        }

        val afterSlots = (linkedTrackData[preVideoSlot.uuid])
        // Only the first transition-out slot under the new parent is aligned to it and refreshed.
        val afterVideoTransitionOut = (afterSlots)?.find {
            TrackUtils.isTransitionOutSlot(it)
        }
        afterVideoTransitionOut?.let {
            TransitionSlotUtils.alignToParent(it, preVideoSlot)
            TransitionSlotUtils.refreshSlot(
                TrackTypeResolver.getNleModel(nleEditor),
                it
            )
        }
    }
}
