package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the maker's editor model library (NLE): a resource node of the edit model, the file
 * that a segment plays or applies (a video, an image, a filter or effect package), with its id and
 * name and, for media, its size and duration in microseconds. The files call its members by their
 * obfuscated names: LIZ (dynamicCast), LIZJ/LJIIIIZZ (the resource file), LJIIIZ (the resource id),
 * LJIIJ (the name), LJI and LIZIZ (the width and height).
 */
public class NLEResourceNode extends NLENode {
    private String resourceFile;
    private String resourceId;
    private String resourceName;
    private long width;
    private long height;
    private long duration;

    public static NLEResourceNode dynamicCast(NLENode node) {
        return node instanceof NLEResourceNode ? (NLEResourceNode) node : null;
    }

    public static NLEResourceNode LIZ(NLENode node) {
        return dynamicCast(node);
    }

    public String LIZJ() {
        return resourceFile;
    }

    public void LJIIIIZZ(String resourceFile) {
        this.resourceFile = resourceFile;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void LJIIIZ(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void LJIIJ(String resourceName) {
        this.resourceName = resourceName;
    }

    public long LJI() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long LIZIZ() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
