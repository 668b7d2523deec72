package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the editor model's root (a stub: the editor library is not served): the node that
 * holds a draft's tracks. dynamicCast gives the node as a model, or null when it is not one.
 */
public class NLEModel extends NLENode {
    public static NLEModel dynamicCast(NLENode node) {
        return node instanceof NLEModel ? (NLEModel) node : null;
    }

    private final java.util.List<NLETrack> tracks = new java.util.ArrayList<>();

    /** The model's tracks, in the order they were added. */
    public java.util.List<NLETrack> getTracks() {
        return tracks;
    }

    public void addTrack(NLETrack track) {
        tracks.add(track);
    }
}
