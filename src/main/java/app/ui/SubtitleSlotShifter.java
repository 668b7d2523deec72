/*
 * Processes every linkage entry by comparing, for the operated main slot and its before-edit copy,
 * how much each slot's duration exceeds its effective duration. A non-zero delta shifts the groups
 * of later main slots, trims, moves or passes on the operated slot's linked slots, and hands the
 * slots linked to the next main slot to trimSlotTail. affectedSlots gathers every touched slot
 * across all entries and, with deep clones of the subtitle and snapshot tracks taken beforehand,
 * goes to commitSlotChanges once at the end. notifyRequired is reset at the start and, if set by
 * the end, triggers a TextStickerEditorApi notification.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.PayloadKeys;

public final class SubtitleSlotShifter extends BaseSlotEditor {
    /**
     * Cleared at the start of each adjustSlots call, shared by all linkage entries in it, and also
     * passed to shiftSlotsInRange.
     */
    public final ArrayList<NLETrackSlot> affectedSlots = new ArrayList<>();

    public SubtitleSlotShifter(EditorScope editorScope) {
        super(editorScope);
    }

    @Override
    public final void adjustSlots(NLEModel model, Map<String, ? extends ArrayList<NLETrackSlot>> groupedSlots, ArrayList<MainTrackLinkageParams> linkageList) {
        // An empty list or a missing editor returns before affectedSlots and notifyRequired are
        // reset.
        if (linkageList.isEmpty()) {
            return;
        }
        EditorContext2 editor = getEditor();
        if (editor == null) {
            return;
        }
        int mainSlotCount = 0;
        // This method never sets notifyRequired itself; it is reset here and read after the
        // commit.
        notifyRequired = false;
        this.affectedSlots.clear();
        NLEModel editorModel = EditorUtils.getModel(editor);
        // Find the first visible subtitle sticker track
        NLENode subtitleNode;
        Iterator<NLETrack> it = editorModel.getTracks().iterator();
        while (true) {
            if (!it.hasNext()) {
                subtitleNode = null;
                break;
            }
            NLETrack track = it.next();
            if (!track.LJIIJJI() && track.LJIILIIL() == ResourceType3.SUBTITLE_STICKER) {
                subtitleNode = track;
                break;
            }
        }
        // The subtitle track, or null when none matches, and each snapshot track are cloned once,
        // before any entry is processed.
        NLETrack subtitleTrackCopy = NLETrack.LJI(subtitleNode != null ? subtitleNode.deepClone(true) : null);
        AbstractList tracks = editorModel.getTracks();
        ArrayList snapshotTracks = new ArrayList();
        Iterator it2 = tracks.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (TimelineQueries.isSnapshotTrack((NLETrack) next)) {
                snapshotTracks.add(next);
            }
        }
        ArrayList trackCopies = new ArrayList(CollectionUtils2.computeCapacity(snapshotTracks, 10));
        Iterator it3 = snapshotTracks.iterator();
        while (it3.hasNext()) {
            trackCopies.add(NLETrack.LJI(((NLENode) it3.next()).deepClone(true)));
        }
        // Entries missing either slot, or whose delta is zero, add nothing; mainSlotCount is reset
        // after each entry.
        for (MainTrackLinkageParams params : linkageList) {
            NLETrackSlot operatedSlot = params.operatedMainSlot;
            if (operatedSlot != null) {
                NLETrackSlot beforeSlot = params.beforeOperatedMainSlot;
                if (beforeSlot != null) {
                    EditorContext2 editor2 = getEditor();
                    if (editor2 != null) {
                        NLEModel currentModel = EditorUtils.getModel(editor2);
                        // Example: before 5,000,000 long with effective duration 4,500,000 gives
                        // 500,000; operated 5,000,000 with 4,800,000 gives 200,000; delta is
                        // 300,000.
                        long delta = beforeSlot.getDuration() - TimelineUtils.getEffectiveDuration(beforeSlot)
                                - (operatedSlot.getDuration() - TimelineUtils.getEffectiveDuration(operatedSlot));
                        if (delta != 0L) {
                            NLETrack mainTrack = currentModel.getMainTrack();
                            // slotIndex is -1 when there is no main track, and then no later
                            // groups are shifted.
                            int slotIndex = mainTrack != null ? mainTrack.LJIILL(operatedSlot) : -1;
                            NLETrack mainTrack1 = currentModel.getMainTrack();
                            if (mainTrack1 != null) {
                                mainSlotCount = mainTrack1.LJIILLIIL().size();
                            }
                            if (slotIndex != -1) {
                                // The groups of later main slots shift by delta. This is
                                // skipped when the operated slot is not on the main track.
                                shiftSlotsInRange(MathUtils4.clamp(slotIndex + 1, mainSlotCount), delta, this.affectedSlots, groupedSlots, null);
                            }
                            LinkedHashMap<String, ? extends ArrayList<NLETrackSlot>> slotMap = (LinkedHashMap) groupedSlots;
                            ArrayList<NLETrackSlot> linkedSlots = slotMap.get(operatedSlot.getUUID());
                            if (linkedSlots != null) {
                                for (NLETrackSlot slot : linkedSlots) {
                                    // Only slots that also exist by UUID in the passed model are
                                    // handled; gap is how far the original slot ended before the
                                    // before slot's start plus effective duration.
                                    NLETimeSpaceNode originalNode = TimelineQueries.findSlotByUuid(model, slot.getUUID());
                                    if (originalNode != null) {
                                        long gap = beforeSlot.getStartTime() + TimelineUtils.getEffectiveDuration(beforeSlot) - originalNode.getEndTime();
                                        // Adjustment is skipped when the PayloadKeys.KEYS flag is
                                        // true and the durations are equal, yet the slot is still
                                        // added to affectedSlots.
                                        if (!((Boolean) PayloadKeys.KEYS.getValue()).booleanValue() || beforeSlot.getDuration() != operatedSlot.getDuration()) {
                                            EditorContext2 editor3 = getEditor();
                                            if (editor3 != null) {
                                                // With shrink = -delta, a slot with shrink ≤ gap is
                                                // untouched. Example: gap 100,000, duration
                                                // 1,000,000, delta -400,000 gives trimLimit
                                                // 1,000,000, trim 300,000 and newDuration 700,000;
                                                // at least 100000 always remains in the trim branch.
                                                if (delta < 0L) {
                                                    long trimLimit = slot.getDuration() + gap - 100000L;
                                                    long shrink = -delta;
                                                    if (gap + 1L <= shrink && shrink <= trimLimit) {
                                                        long trim = shrink - gap;
                                                        long newDuration = slot.getDuration() - trim;
                                                        editor3.getMainTrackEditor().setSlotRange(slot, 0L, newDuration, CommitMode.NONE);
                                                        slot.setDuration(newDuration);
                                                        BaseSlotEditor.trimOrMoveSlot$default(this, slot, operatedSlot, trim, false, 16);
                                                    } else if (shrink > trimLimit) {
                                                        NLETrack trackBySlot = EditorUtils.getModel(editor3).getTrackBySlot(slot);
                                                        if (trackBySlot != null) {
                                                            trackBySlot.LJIL(slot);
                                                        }
                                                        BaseSlotEditor.trimOrMoveSlot$default(this, slot, operatedSlot, 0L, true, 12);
                                                    }
                                                } else {
                                                    // For a positive delta, in-video animation and
                                                    // transition slots are end-aligned to the operated
                                                    // slot first, then every slot goes through
                                                    // trimOrMoveSlot$default with no trim.
                                                    if (TimelineQueries.isInVideoAnimSlot(slot)) {
                                                        TransitionSlotUtils.alignSlotEnd(slot, operatedSlot);
                                                    }
                                                    if (TimelineQueries.isTransitionSlot(slot)) {
                                                        TransitionSlotUtils.alignSlotEnd(slot, operatedSlot);
                                                    }
                                                    BaseSlotEditor.trimOrMoveSlot$default(this, slot, operatedSlot, 0L, false, 28);
                                                }
                                            }
                                        }
                                        this.affectedSlots.add(slot);
                                    }
                                }
                            }
                            // Slots linked to the following main track slot
                            int nextIndex = slotIndex + 1;
                            NLETrack mainTrack2 = currentModel.getMainTrack();
                            if (mainTrack2 != null) {
                                // The next slot is read at the same index from the current and the
                                // passed model, and both must exist before its linked slots are
                                // handled.
                                NLETrackSlot nextSlot = mainTrack2.LJIILJJIL(nextIndex);
                                if (nextSlot != null) {
                                    NLETrack mainTrack3 = model.getMainTrack();
                                    if (mainTrack3 != null) {
                                        NLETrackSlot originalNextSlot = mainTrack3.LJIILJJIL(nextIndex);
                                        if (originalNextSlot != null) {
                                            ArrayList<NLETrackSlot> nextLinkedSlots = slotMap.get(nextSlot.getUUID());
                                            if (nextLinkedSlots != null) {
                                                for (NLETrackSlot nextLinkedSlot : nextLinkedSlots) {
                                                    NLETimeSpaceNode originalNode = TimelineQueries.findSlotByUuid(model, nextLinkedSlot.getUUID());
                                                    if (originalNode != null) {
                                                        // nextStart is the original next slot's start plus
                                                        // its transition-in offset in the passed model;
                                                        // trimSlotTail receives -delta, the slot, its
                                                        // original offset from nextStart and the current
                                                        // next slot.
                                                        long nextStart = originalNextSlot.getStartTime()
                                                                + TimelineUtils.getTransitionInOffset(model.getMainTrack(), originalNextSlot);
                                                        trimSlotTail(-delta, nextLinkedSlot, originalNode.getStartTime() - nextStart, nextSlot);
                                                        this.affectedSlots.add(nextLinkedSlot);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mainSlotCount = 0;
        }
        // One commit covers every entry; the notification follows only if notifyRequired was set
        // and the API resolves.
        commitSlotChanges(groupedSlots, this.affectedSlots, subtitleTrackCopy, trackCopies, false);
        if (notifyRequired) {
            TextStickerEditorApi textStickerEditorApi = (TextStickerEditorApi) LiveCenterDataManager.resolve(null, TextStickerEditorApi.class);
            if (textStickerEditorApi != null) {
                textStickerEditorApi.notifyChanged();
            }
        }
    }
}
