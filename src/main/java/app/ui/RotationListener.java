/*
 * Receives a rotation's begin, each update and its end, each time with the detector.
 */
package app.ui;

public interface RotationListener {
    void onRotationBegin(RotationGestureDetector rotationGestureDetector);

    void onRotationEnd(RotationGestureDetector rotationGestureDetector);

    boolean onRotate(RotationGestureDetector rotationGestureDetector);
}
