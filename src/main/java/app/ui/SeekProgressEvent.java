package app.ui;

/**
 * ManageTopicsEvent that carries a seek bar item and its new progress; SeekBarListener6 sends it.
 */
public final class SeekProgressEvent extends ManageTopicsEvent {
    public final SeekBarItem item;
    public final float progress;

    public SeekProgressEvent(SeekBarItem seekBarItem, float f) {
        this.item = seekBarItem;
        this.progress = f;
    }
}
