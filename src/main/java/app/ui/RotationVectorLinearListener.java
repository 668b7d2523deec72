/*
 * Passes each rotation-vector event's raw values array and corrected timestamp straight to a
 * RotationCallback while enabled, with no matrix conversion.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public final class RotationVectorLinearListener extends TimestampedSensorListener {
    public final RotationCallback rotationCallback;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public RotationVectorLinearListener(RotationCallback rotationCallback, boolean enabled) {
        super(enabled);
        this.rotationCallback = rotationCallback;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (enabled) {
            // The timestamp is computed only when enabled.
            rotationCallback.onRotationVector(sensorEvent.values, super.getCorrectedTimestamp(sensorEvent));
        }
    }
}
