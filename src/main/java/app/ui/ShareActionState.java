/*
 * Mutable action record whose type starts at -1, label empty and event null.
 */
package app.ui;

/**
 * 分享动作状态
 */
public final class ShareActionState {
    public int type = -1;
    public String label = "";
    public PlayEvent event;
}
