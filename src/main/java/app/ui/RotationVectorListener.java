/*
 * Converts each rotation-vector event into a 3x3 rotation matrix, sends it as doubles to a
 * SensorEventSink, and then passes the raw values to a RotationCallback, all only while enabled.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public final class RotationVectorListener extends TimestampedSensorListener {
    public final SensorEventSink matrixSink;
    public final SensorManager manager;
    public final RotationCallback rotationCallback;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public RotationVectorListener(RotationCallback rotationCallback, SensorManager sensorManager, SensorEventSink sensorEventSink, boolean enabled) {
        super(enabled);
        this.rotationCallback = rotationCallback;
        this.manager = sensorManager;
        this.matrixSink = sensorEventSink;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        double timestamp = super.getCorrectedTimestamp(sensorEvent);
        int i = 0;
        if (enabled) {
            // A nine-element array makes getRotationMatrixFromVector fill a row-major 3x3 matrix.
            float[] rotationMatrix = new float[9];
            SensorManager sensorManager = manager;
            // With no SensorManager the array stays all zeros, and that zero matrix is still sent.
            if (sensorManager != null) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
            }
            double[] matrix = new double[9];
            // Copies each of the nine floats into the double array the sink expects.
            do {
                matrix[i] = (double) rotationMatrix[i];
                i++;
            } while (i < 9);
            // The sink receives the matrix before the callback sees the raw vector.
            matrixSink.setRotationMatrix(timestamp, matrix);
            rotationCallback.onRotationVector(sensorEvent.values, timestamp);
        }
    }
}
