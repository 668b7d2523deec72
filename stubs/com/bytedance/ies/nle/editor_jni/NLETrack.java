// Stands for the editor model's NLETrack: a track of the edit, a node with its time span that
// holds the track slots.
package com.bytedance.ies.nle.editor_jni;

public class NLETrack extends NLETimeSpaceNode {
    private final java.util.List<NLETrackSlot> slots = new java.util.ArrayList<>();

    /** The track's slots, in the order they were added (getSlots, as the files call it). */
    public java.util.List<NLETrackSlot> LJIILLIIL() {
        return slots;
    }

    public void addSlot(NLETrackSlot slot) {
        slots.add(slot);
    }
}
