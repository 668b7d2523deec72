/*
 * Callback pair: a snapped rotation angle, and raw rotation-vector values with their timestamp.
 */
package app.ui;

public interface RotationCallback {
    void onRotation(float rotation);

    void onRotationVector(float[] values, double timestamp);
}
