package app.ui;

/**
 * Reports drag progress with its state, then a final value.
 */
public interface ScrollProgressListener2 {
    void onProgressUpdate(NestedDragState state, float progress);

    void onProgressFinish(NestedDragState state, float progress);
}
