package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the editor model library's audio/video resource (a stub: the maker's NLE library is
 * not served): a resource node of the edit model, with its duration in microseconds.
 */
public class NLEResourceAV extends NLENode {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
