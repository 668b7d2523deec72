/*
 * Declares a boolean canScale check plus begin and end hooks for a PinchScaleDetector.
 */
package app.ui;

public interface ScaleGestureCallback {
    boolean canScale(PinchScaleDetector pinchScaleDetector);

    void onScaleBegin(PinchScaleDetector pinchScaleDetector);

    void onScaleEnd();
}
