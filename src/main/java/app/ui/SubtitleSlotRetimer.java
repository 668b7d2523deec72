/*
 * Realigns the slots grouped under an edited main-track slot after that slot's content range
 * changes, using the first linkage entry only. adjustSlots compares the operated slot with its
 * before-edit copy through their NLESegmentAudio segments. It then moves or head-trims each linked
 * slot, or hands it to LJIL and realignSlot, according to syncMode. After that, the first updated
 * text or subtitle slot lets non-overlapping group slots be pulled earlier, the groups of later
 * main slots shift, and full-length sticker and filter slots are stretched to the new main-track
 * bounds. Deep clones of the subtitle and snapshot tracks, taken before any change, go to
 * commitSlotChanges with the updated slots.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SubtitleSlotRetimer extends BaseSlotEditor implements DiContainerOwner {
    /**
     * Reset to false before each linked slot and set only in the branch where the shift exceeds
     * the trim limit. It is read right after that slot is handled to pick applySlotChange over
     * refreshSlot for text stickers, and afterwards still holds the value for the last slot.
     */
    public boolean slotRemoved;
    /**
     * Decides, in the pass after the per-slot loop, which group slots do not overlap the operated
     * slot and may therefore be pulled earlier.
     */
    public final MainTrackLinkageHandler overlapResolver;

    public SubtitleSlotRetimer(EditorScope editorScope, OverlapLinkageHandler linkageHandler) {
        super(editorScope);
        this.overlapResolver = linkageHandler;
    }

    /**
     * Returns without changes on an empty list, a missing operated or before slot, a null segment
     * from either lookup, a null syncMode or a null editor.
     */
    @Override
    public final void adjustSlots(NLEModel model, Map<String, ? extends ArrayList<NLETrackSlot>> groupedSlots, ArrayList<MainTrackLinkageParams> linkageList) {
        try {
            if (linkageList.isEmpty()) {
                return;
            }
            // Only the first linkage entry is used; any further entries are ignored.
            MainTrackLinkageParams params = ListProtector.get(linkageList, 0);
            NLETrackSlot operatedSlot = params.operatedMainSlot;
            if (operatedSlot == null) {
                return;
            }
            // LJJIIZ is looked up by reflection as a static method taking an NLENode and is
            // invoked with null as receiver; its result for the operated slot's LJIJJLI node is
            // cast to NLESegmentAudio.
            Method method = NLESegmentVideo.class.getMethod("LJJIIZ", NLENode.class);
            Object[] args = new Object[1];
            args[0] = operatedSlot.LJIJJLI();
            NLESegmentAudio operatedAudio = (NLESegmentAudio) method.invoke(null, args);
            if (operatedAudio == null) {
                return;
            }
            NLETrackSlot beforeSlot = params.beforeOperatedMainSlot;
            if (beforeSlot == null) {
                return;
            }
            // Same lookup for the before-edit slot, giving the reference values the shift is
            // measured against.
            Object invoke = NLESegmentVideo.class.getMethod("LJJIIZ", NLENode.class).invoke(null, beforeSlot.LJIJJLI());
            NLESegmentAudio beforeAudio = (NLESegmentAudio) invoke;
            if (beforeAudio == null) {
                return;
            }
            // syncMode 0 moves or trims each linked slot by how far the segment content moved; any
            // other value hands the slot to trimSlotHead.
            Integer syncMode = params.syncMode;
            if (syncMode != null) {
                int intValue = syncMode.intValue();
                EditorContext2 editor = getEditor();
                if (editor == null) {
                    return;
                }
                NLEModel editorModel = EditorUtils.getModel(editor);
                ArrayList<NLETrackSlot> updatedSlots = new ArrayList<>();
                // Find the first visible subtitle sticker track
                NLENode subtitleNode;
                // subtitleNode stays null when no track matches, and the clone below then receives
                // null.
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
                // The subtitle track and every snapshot track are deep-cloned here, before any
                // slot is touched, and the copies are handed to commitSlotChanges at the end.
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
                List<NLETrack> infoOrImageStickerTracks = TimelineQueries.getInfoOrImageStickerTracks(editorModel);
                List<NLETrack> sortedFilterTracks = TimelineQueries.getSortedFilterTracks(editorModel);
                // mainDuration comes from the model passed in, while the start and end bounds come
                // from the editor's current model; a missing main track yields 0 for each.
                NLETimeSpaceNode mainTrack = model.getMainTrack();
                long mainDuration = mainTrack != null ? mainTrack.getMeasuredEndTime() - mainTrack.getMeasuredStartTime() : 0L;
                NLETimeSpaceNode mainTrack2 = editorModel.getMainTrack();
                long measuredStartTime = mainTrack2 != null ? mainTrack2.getMeasuredStartTime() : 0L;
                NLETimeSpaceNode mainTrack3 = editorModel.getMainTrack();
                long measuredEndTime = mainTrack3 != null ? mainTrack3.getMeasuredEndTime() : 0L;
                // The cast requires groupedSlots to be a LinkedHashMap at runtime; the list under
                // the operated slot's UUID holds the slots to adjust.
                LinkedHashMap<String, ? extends ArrayList<NLETrackSlot>> slotMap = (LinkedHashMap) groupedSlots;
                ArrayList<NLETrackSlot> linkedSlots = slotMap.get(operatedSlot.getUUID());
                boolean hasSubtitle = false;
                if (linkedSlots != null) {
                    for (NLETrackSlot slot : linkedSlots) {
                        this.slotRemoved = false;
                        if (intValue == 0) {
                            // shift measures how far the operated segment moved. A reversed slot
                            // uses the LJIIZILJ difference unscaled; otherwise the LJIJ difference
                            // is divided by the absolute speed, e.g. LJIJ going from 1,000,000 to
                            // 2,000,000 at speed 2 gives a shift of 500,000.
                            float absSpeed = operatedAudio.getAbsSpeed();
                            long shift;
                            if (TimelineQueries.isReversedSlot(beforeSlot)) {
                                shift = beforeAudio.LJIIZILJ() - operatedAudio.LJIIZILJ();
                            } else {
                                shift = (long) ((operatedAudio.LJIJ() - beforeAudio.LJIJ()) / absSpeed);
                            }
                            long anchorStart;
                            // Anchored slots measure their offset from the before slot's start
                            // plus its transition-in offset; others measure from its plain start.
                            if (TimelineQueries.isAnchoredSlot(slot)) {
                                EditorContext2 anchorEditor = getEditor();
                                anchorStart = beforeSlot.getStartTime() + TimelineUtils.getTransitionInOffset(anchorEditor != null ? anchorEditor.getMainTrack() : null, operatedSlot);
                            } else {
                                anchorStart = beforeSlot.getStartTime();
                            }
                            long startOffset = slot.getStartTime() - anchorStart;
                            EditorContext2 editor2 = getEditor();
                            NLEModel model2 = editor2 != null ? EditorUtils.getModel(editor2) : null;
                            // A positive shift pulls the slot earlier. With newDuration = duration
                            // - (shift - startOffset) and shift ≤ duration + startOffset - 100000,
                            // at least 100000 of duration always remains after a head trim.
                            if (shift > 0L) {
                                long trimLimit = slot.getDuration() + startOffset - 100000L;
                                // A slot starting at least shift after the anchor just moves
                                // earlier, e.g. startOffset 800,000 and shift 500,000 move it
                                // 500,000 earlier with its duration unchanged.
                                if (shift <= startOffset) {
                                    slot.setStartTime(slot.getStartTime() - shift);
                                    slot.setEndTime(slot.getEndTime() - shift);
                                    if (model2 != null) {
                                        TransitionSlotUtils.syncTransition(model2, slot);
                                    }
                                } else if (startOffset + 1L <= shift && shift <= trimLimit) {
                                    long trim = shift - startOffset;
                                    long newDuration = slot.getDuration() - trim;
                                    EditorContext2 editor3 = getEditor();
                                    if (editor3 != null) {
                                        MainTrackEditor mainTrackEditor = editor3.getMainTrackEditor();
                                        if (mainTrackEditor != null) {
                                            // setSlotRange receives the trim and new duration
                                            // before the slot's own duration and times are written
                                            // below.
                                            mainTrackEditor.setSlotRange(slot, trim, newDuration, CommitMode.NONE);
                                        }
                                    }
                                    TextStickerUtils.applyTextStickerData(slot);
                                    slot.setDuration(newDuration);
                                    long newStart;
                                    if (TimelineQueries.isAnchoredSlot(slot)) {
                                        EditorContext2 startEditor = getEditor();
                                        newStart = operatedSlot.getStartTime() + TimelineUtils.getTransitionInOffset(startEditor != null ? startEditor.getMainTrack() : null, operatedSlot);
                                    } else {
                                        newStart = operatedSlot.getStartTime();
                                    }
                                    slot.setStartTime(newStart);
                                    slot.setEndTime(slot.getStartTime() + newDuration);
                                    if (model2 != null) {
                                        TransitionSlotUtils.syncTransition(model2, slot);
                                    }
                                } else if (shift > trimLimit) {
                                    EditorContext2 editor4 = getEditor();
                                    if (editor4 != null && editor4.getMainTrackEditor() != null) {
                                        NLETrack trackBySlot = EditorUtils.getModel(editor4).getTrackBySlot(slot);
                                        if (trackBySlot != null) {
                                            trackBySlot.LJIL(slot);
                                        }
                                    }
                                    EditorContext2 editor5 = getEditor();
                                    if (editor5 != null && editor5.getMainTrackEditor() != null) {
                                        TransitionSlotUtils.realignSlot(slot, operatedSlot, EditorUtils.getModel(editor5), editor5.getMainTrackEditor().nextSlotOrder());
                                    }
                                    this.slotRemoved = true;
                                }
                            } else {
                                // A zero or negative shift moves the slot later by its magnitude,
                                // except in-video animation slots, which keep their times.
                                if (!TimelineQueries.isInVideoAnimSlot(slot)) {
                                    slot.setStartTime(slot.getStartTime() - shift);
                                    slot.setEndTime(slot.getEndTime() - shift);
                                    if (model2 != null) {
                                        TransitionSlotUtils.syncTransition(model2, slot);
                                    }
                                }
                                // Transition slots are end-aligned to the operated slot and their
                                // animation distances refreshed in the current model.
                                if (TimelineQueries.isTransitionSlot(slot)) {
                                    TransitionSlotUtils.alignSlotEnd(slot, operatedSlot);
                                    EditorContext2 editor6 = getEditor();
                                    if (editor6 != null) {
                                        AnimationTrackHelper.refreshAnimationDistances(EditorUtils.getModel(editor6), slot);
                                    }
                                }
                            }
                        } else {
                            // trimSlotHead gets the change as the LJIIZILJ difference over speed
                            // when LJIJ is unchanged, else as the change in end time, plus the gap
                            // from this slot's end to the before slot's end (start plus effective
                            // duration for anchored slots).
                            float absSpeed2 = operatedAudio.getAbsSpeed();
                            trimSlotHead(slot, beforeSlot, operatedSlot,
                                    operatedAudio.LJIJ() == beforeAudio.LJIJ()
                                            ? (long) ((operatedAudio.LJIIZILJ() - beforeAudio.LJIIZILJ()) / absSpeed2)
                                            : operatedSlot.getEndTime() - beforeSlot.getEndTime(),
                                    (TimelineQueries.isAnchoredSlot(slot) ? beforeSlot.getStartTime() + TimelineUtils.getEffectiveDuration(beforeSlot) : beforeSlot.getEndTime()) - slot.getEndTime());
                        }
                        // Every linked slot is collected whichever branch ran, so the later
                        // overflow pass, shiftSlotsInRange and commitSlotChanges all see it.
                        updatedSlots.add(slot);
                        // A subtitle among the text stickers sets hasSubtitle, which triggers the
                        // TextStickerEditorApi notification after commit.
                        if (slot.LJIJJLI().LIZJ() == ResourceType3.TEXT_STICKER) {
                            if (this.slotRemoved) {
                                TextStickerHelper2.applySlotChange(slot, getEditor());
                            } else {
                                TextStickerHelper2.helper.refreshSlot(slot, getEditor());
                            }
                            if (TextStickerSlotUtils.isSubtitleSlot(slot)) {
                                hasSubtitle = true;
                            }
                        }
                        syncSlotLinks(slot, operatedSlot);
                    }
                }
                // Only the first updated text or subtitle slot triggers this pass, since the loop
                // breaks after it; the pass works on the whole group, not on that slot.
                if (!updatedSlots.isEmpty()) {
                    for (NLETrackSlot updatedSlot : updatedSlots) {
                        if (StickerSlotUtils.isTextStickerSlot(updatedSlot) || TextStickerSlotUtils.isSubtitleSlot(updatedSlot)) {
                            ArrayList<NLETrackSlot> freeSlots = new ArrayList<>();
                            ArrayList<NLETrackSlot> groupSlots = slotMap.get(operatedSlot.getUUID());
                            if (groupSlots != null) {
                                for (NLETrackSlot candidate : groupSlots) {
                                    if (!this.overlapResolver.isOverlapping(getEditor(), candidate, operatedSlot, editorModel)) {
                                        freeSlots.add(candidate);
                                    }
                                }
                            }
                            for (NLETrackSlot freeSlot : freeSlots) {
                                // overflow is the duration lost minus the room the slot had before
                                // the old end: losing 1,000,000 when the slot started 400,000
                                // before that end gives 600,000, so it moves 600,000 earlier; zero
                                // or less leaves it in place.
                                long overflow = (beforeSlot.getDuration() - operatedSlot.getDuration()) - (beforeSlot.getEndTime() - freeSlot.getStartTime());
                                if (overflow > 0) {
                                    freeSlot.setStartTime(freeSlot.getStartTime() - overflow);
                                    freeSlot.setEndTime(freeSlot.getEndTime() - overflow);
                                    NLESegment segment = freeSlot.LJIJJLI();
                                    if ((segment != null ? segment.LIZJ() : null) == ResourceType3.TEXT_STICKER) {
                                        TextStickerHelper2.helper.refreshSlot(freeSlot, getEditor());
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Groups of main slots after the operated one shift by its duration change;
                // nothing shifts when the operated slot is last or its index is -1, and the start
                // index is clamped against the slot count.
                int slotIndex = editorModel.getMainTrack().LJIILL(operatedSlot);
                int size = editorModel.getMainTrack().LJIILLIIL().size();
                if (slotIndex != -1 && slotIndex != size - 1) {
                    shiftSlotsInRange(MathUtils4.clamp(slotIndex + 1, size), operatedSlot.getDuration() - beforeSlot.getDuration(), updatedSlots, groupedSlots, null);
                }
                // Slots spanning the whole main track follow its new bounds
                if (mainTrack != null) {
                    // Matching is exact equality with mainDuration, so a slot one unit shorter
                    // keeps its times; the pass runs only when the passed model has a main track.
                    Iterator it4 = infoOrImageStickerTracks.iterator();
                    while (it4.hasNext()) {
                        Iterator it5 = ((NLETrack) it4.next()).LJIILLIIL().iterator();
                        while (it5.hasNext()) {
                            NLETimeSpaceNode node = (NLETimeSpaceNode) it5.next();
                            if (node.getDuration() == mainDuration) {
                                node.setStartTime(measuredStartTime);
                                node.setEndTime(measuredEndTime);
                            }
                        }
                    }
                    // Filter tracks get the same treatment as the info and image sticker tracks.
                    Iterator<NLETrack> it6 = sortedFilterTracks.iterator();
                    while (it6.hasNext()) {
                        Iterator it7 = it6.next().LJIILLIIL().iterator();
                        while (it7.hasNext()) {
                            NLETimeSpaceNode node2 = (NLETimeSpaceNode) it7.next();
                            if (node2.getDuration() == mainDuration) {
                                node2.setStartTime(measuredStartTime);
                                node2.setEndTime(measuredEndTime);
                            }
                        }
                    }
                }
                commitSlotChanges(groupedSlots, updatedSlots, subtitleTrackCopy, trackCopies, false);
                // The notification comes only after commitSlotChanges, and only when a subtitle
                // slot was touched and the API resolves.
                if (hasSubtitle) {
                    TextStickerEditorApi textStickerEditorApi = (TextStickerEditorApi) LiveCenterDataManager.resolve(null, TextStickerEditorApi.class);
                    if (textStickerEditorApi != null) {
                        textStickerEditorApi.notifyChanged();
                        return;
                    }
                }
                return;
            }
        } catch (Throwable t) {
            // Any failure, including the checked exceptions of the reflective calls, propagates
            // unchanged; writing throw here satisfies flow analysis, since the call itself never
            // returns.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
