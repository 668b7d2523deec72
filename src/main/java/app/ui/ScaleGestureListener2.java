/*
 * Receives a pinch's begin, each step and its end, with the tracker.
 */
package app.ui;

public interface ScaleGestureListener2 {
    void onScaleEnd(ScaleTracker scaleTracker);

    boolean onScaleBegin(ScaleTracker scaleTracker);

    boolean onScale(ScaleTracker scaleTracker);
}
