package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the maker's editor model library (NLE): a slot of a track, one clip's time range
 * with its place on the canvas (offset, size, scale, rotation, mirroring, z order). Scale and the
 * relative size start at 1. The slot holds its main segment (the media it plays); the measured
 * times are the slot's own.
 */
public class NLETrackSlot extends NLETimeSpaceNode {
    private float transformX;
    private float transformY;
    private int transformZ;
    private float scale = 1.0f;
    private float rotation;
    private boolean rotationSet;
    private float relativeWidth = 1.0f;
    private float relativeHeight = 1.0f;
    private boolean mirrorX;
    private boolean enable = true;
    private NLETrackSlot linkedSlot;
    private NLESegment mainSegment;
    private boolean rewind;

    /** node as a slot, or null where it is none. */
    public static NLETrackSlot dynamicCast(NLENode node) {
        return node instanceof NLETrackSlot ? (NLETrackSlot) node : null;
    }

    public static NLETrackSlot LJIIL(NLENode node) {
        return dynamicCast(node);
    }

    /** A copy of this slot; with newIdentity it takes a UUID of its own. */
    public NLETrackSlot deepClone(boolean newIdentity) {
        NLETrackSlot copy = new NLETrackSlot();
        if (!newIdentity) {
            copy.uuid = uuid;
        }
        copy.extras.putAll(extras);
        copy.transientExtras.putAll(transientExtras);
        copy.startTime = startTime;
        copy.endTime = endTime;
        copy.layer = layer;
        copy.transformX = transformX;
        copy.transformY = transformY;
        copy.transformZ = transformZ;
        copy.scale = scale;
        copy.rotation = rotation;
        copy.rotationSet = rotationSet;
        copy.relativeWidth = relativeWidth;
        copy.relativeHeight = relativeHeight;
        copy.mirrorX = mirrorX;
        copy.enable = enable;
        copy.linkedSlot = linkedSlot;
        copy.mainSegment = mainSegment;
        return copy;
    }

    public NLETrackSlot deepClone() {
        return deepClone(false);
    }

    public long getMeasuredStartTime() {
        return getStartTime();
    }

    public long getMeasuredEndTime() {
        return getEndTime();
    }

    public float getTransformX() {
        return transformX;
    }

    public void setTransformX(float transformX) {
        this.transformX = transformX;
    }

    public float getTransformY() {
        return transformY;
    }

    public void setTransformY(float transformY) {
        this.transformY = transformY;
    }

    public int getTransformZ() {
        return transformZ;
    }

    public void setTransformZ(int transformZ) {
        this.transformZ = transformZ;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean hasRotation() {
        return rotationSet;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        this.rotationSet = true;
    }

    public float getRelativeWidth() {
        return relativeWidth;
    }

    public void setRelativeWidth(float relativeWidth) {
        this.relativeWidth = relativeWidth;
    }

    public float getRelativeHeight() {
        return relativeHeight;
    }

    public void setRelativeHeight(float relativeHeight) {
        this.relativeHeight = relativeHeight;
    }

    public boolean getMirror_X() {
        return mirrorX;
    }

    public void setMirror_X(boolean mirrorX) {
        this.mirrorX = mirrorX;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public NLETrackSlot getLinkedSlot() {
        return linkedSlot;
    }

    /** The slot's main segment (getMainSegment, as the files call it). */
    public NLESegment LJIJJLI() {
        return mainSegment;
    }

    public void setMainSegment(NLESegment segment) {
        this.mainSegment = segment;
    }

    /** Whether the slot plays its segment reversed. */
    public boolean getRewind() {
        return rewind;
    }

    public void setRewind(boolean rewind) {
        this.rewind = rewind;
    }
}
