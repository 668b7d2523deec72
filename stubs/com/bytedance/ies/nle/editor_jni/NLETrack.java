// Stands for the editor model's NLETrack: a track of the edit, a node with its time span that
// holds the track slots, of one kind (video, audio, sticker ...), enabled unless switched off.
package com.bytedance.ies.nle.editor_jni;

public class NLETrack extends NLETimeSpaceNode {
    private final java.util.List<NLETrackSlot> slots = new java.util.ArrayList<>();
    private app.ui.TrackType trackType = app.ui.TrackType.NONE;
    private boolean enable = true;

    /** The track's slots, in the order they were added (getSlots, as the files call it). */
    public java.util.List<NLETrackSlot> LJIILLIIL() {
        return slots;
    }

    public void addSlot(NLETrackSlot slot) {
        slots.add(slot);
    }

    public app.ui.TrackType getTrackType() {
        return trackType;
    }

    public void setTrackType(app.ui.TrackType trackType) {
        this.trackType = trackType;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
