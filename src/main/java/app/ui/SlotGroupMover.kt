/*
 * Carries a main-track slot move, taken from the first MainTrackLinkageParams, over to linked
 * slots by comparing the current model with referenceModel. Subtitle and visible video tracks are
 * deep-cloned first, so rebuildTracks can restore them. The moved slot's linked slots are shifted
 * by its start delta and trimmed through trimSlotTail. Slots of the other affected main slots are
 * then shifted index by index, and rebuildTracks runs with shouldDiscard false.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector

class SlotGroupMover(
    diContainer: DiContainer
) : BaseSlotEditor(diContainer) {
    override fun applySlotGroup(
        referenceModel: NLEModel,
        originalSlots: Map<String, ArrayList<NLETrackSlot>>,
        slotGroup: ArrayList<MainTrackLinkageParams>
    ) {
        // Only the first group is used; an empty list or any null field in it ends the call with
        // no changes.
        if (slotGroup.isEmpty()) return

        val firstGroup = ListProtector.get(slotGroup, 0)
        val currentSlot = firstGroup.operatedSlot ?: return
        val originalSlot = firstGroup.beforeOperatedMainSlot ?: return
        val originalIndex = firstGroup.indexRange?.first ?: return
        val currentIndex = firstGroup.indexRange?.second ?: return
        val localEditor = editor ?: return
        val model = EditorUtils.resolveModel(localEditor)

        val updatedSlots: ArrayList<NLETrackSlot> = arrayListOf<NLETrackSlot>()
        val subtitleSource = model
            .getTracks()
            .firstOrNull { !it.LJIIJJI() && it.LJIILIIL() == ResourceType3.SUBTITLE_STICKER }
        // The clones are taken before any slot moves, so they hold the state from before the edit.
        val subtitleTrack = NLETrack.LJI(subtitleSource?.deepClone(true))
        val visibleVideoTracks = model
            .getTracks()
            .filter { TimelineQueries.isVisibleVideoTrack(it) }
            .map { NLETrack.LJI(it.deepClone(true)) }
        // The result is passed negated to trimSlotTail. Example: reference offset 100000 and
        // current offset 250000 give offsetDelta -150000, so trimSlotTail receives 150000.
        val offsetDelta = TimelineUtils.getTransitionInOffset(referenceModel.mainTrack, originalSlot) -
                TimelineUtils.getTransitionInOffset(model.mainTrack, currentSlot)
        // Example: the slot moved from 2000000 to 3500000, so each of its linked slots shifts by
        // 1500000.
        val timeDelta = currentSlot.startTime - originalSlot.startTime
        originalSlots[currentSlot.uuid]?.forEach { slot ->
            with(slot) {
                startTime += timeDelta
                endTime += timeDelta
            }
            updatedSlots.add(slot)
            if (slot.LJIJJLI().LIZJ() == ResourceType3.TEXT_STICKER) {
                val helper = TextStickerHelper2.helper
                helper.syncSlot(slot, editor)
            }
            TimelineQueries.findSlotByUuid(referenceModel, slot.uuid)?.let { existingSlot ->
                trimSlotTail(
                    -offsetDelta,
                    slot,
                    existingSlot.startTime - (
                            originalSlot.startTime +
                                    TimelineUtils.getTransitionInOffset(referenceModel.mainTrack, originalSlot)
                            ),
                    currentSlot
                )
            }
        }
        // Each main slot's delta compares transition-adjusted starts in the two models. An index
        // past the main track stops the loop, and a uuid missing from the reference skips that
        // index.
        val shiftSlots = { indices: IntRange ->
            for (index in indices) {
                val currentMainSlot: NLETrackSlot =
                    ListUtils17.getOrNull(index, model.mainTrack.LJIIZILJ()) ?: break
                val referenceMainSlot = referenceModel.mainTrack
                    ?.LJIIZILJ()
                    ?.firstOrNull { it.uuid == currentMainSlot.uuid } ?: continue
                val slotDelta =
                    (currentMainSlot.startTime + TimelineUtils.getTransitionInOffset(model.mainTrack, currentMainSlot)) -
                            (referenceMainSlot.startTime +
                                    TimelineUtils.getTransitionInOffset(referenceModel.mainTrack, referenceMainSlot))
                shiftSlotsInRange(
                    index..index,
                    slotDelta,
                    updatedSlots,
                    originalSlots,
                    null
                )
            }
        }
        // Moving from index 5 to 2 gives 3..5 and then 6 until the slot count; moving from 2 to 5
        // gives 2..4 and then 6 until the slot count. The moved slot itself was handled above.
        val intRange: IntRange =
            if (originalIndex > currentIndex) {
                currentIndex + 1..originalIndex
            } else {
                originalIndex until currentIndex
            }
        val mainSlotCount = model.getMainTrack()?.LJIILLIIL()?.size ?: 0
        val intRange2: IntRange =
            if (originalIndex > currentIndex) {
                originalIndex + 1 until mainSlotCount
            } else {
                currentIndex + 1 until mainSlotCount
            }
        shiftSlots(intRange)
        shiftSlots(intRange2)
        rebuildTracks(originalSlots, updatedSlots, subtitleTrack, visibleVideoTracks, false)
    }
}
