/*
 * Contract for adding, replacing and locating nodes and slots on tracks, where every method takes
 * a CommitMode. Three methods start from an existing slot with EffectSlotInfo, two insert into a
 * given NLETrack, and getTrackAndSlot returns a track paired with a slot.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public interface SlotTrackOperations {
    void replaceSlotNode(NLETrackSlot slot, EffectSlotInfo info, CommitMode commitMode);

    NLENode addNodeToSlot(NLETrackSlot slot, EffectSlotInfo info, CommitMode commitMode);

    NLETrackSlot insertSlotIntoTrack(NLETrack track, CopyEffectParam param, CommitMode commitMode);

    Pair<NLETrack, NLETrackSlot> getTrackAndSlot(NLETrackSlot slot, CommitMode commitMode);

    NLETrackSlot appendSlotNode(NLETrackSlot slot, EffectSlotInfo info, CommitMode commitMode);

    NLETrackSlot insertSlotAtEnd(NLETrack track, EffectSlotInfo info, CommitMode commitMode);
}
