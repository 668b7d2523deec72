package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the maker's editor model library (NLE): a node that spans a time range on the
 * timeline (microseconds, end exclusive) at a layer.
 */
public class NLETimeSpaceNode extends NLENode {
    protected long startTime;
    protected long endTime;
    protected int layer;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return endTime - startTime;
    }

    /** Keeps the start and moves the end. */
    public void setDuration(long duration) {
        this.endTime = startTime + duration;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }
}
