/*
 * Bridges sensor listeners to two controllers. Accelerometer, gravity, gyroscope, rotation-matrix
 * and enable calls go unchanged to an EffectController, while rotation angles and rotation vectors
 * go to a CameraController. Because the class is both a SensorEventSink and a RotationCallback,
 * one instance can be handed to either kind of listener.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SensorSinkAdapter implements SensorEventSink, RotationCallback {
    public final EffectController delegate;
    /**
     * getSinkAdapter returns this field, so the adapter serves as its own adapter.
     */
    public final SensorSinkAdapter self = this;
    public final CameraController cameraController;

    @Override
    public final void setRotationMatrix(double timestamp, double[] matrix) {
        delegate.setRotationMatrix(timestamp, matrix);
    }

    public SensorSinkAdapter(EffectController effectController, CameraController cameraController) {
        this.delegate = effectController;
        this.cameraController = cameraController;
    }

    @Override
    public final void setAccelerometer(double x, double y, double z, double timestamp) {
        delegate.setAccelerometer(x, y, z, timestamp);
    }

    @Override
    public final void setGravity(double x, double y, double z, double timestamp) {
        delegate.setGravity(x, y, z, timestamp);
    }

    @Override
    public final void setGyroscope(double x, double y, double z, double timestamp) {
        delegate.setGyroscope(x, y, z, timestamp);
    }

    @Override
    public final void setSensorEnabled(boolean first, boolean second, boolean third, boolean fourth) {
        delegate.setSensorEnabled(first, second, third, fourth);
    }

    @Override
    public final SensorSinkAdapter getSinkAdapter() {
        return self;
    }

    @Override
    public final Sensor getSensor(SensorManager sensorManager, int type) {
        // Returns null when no SensorManager is given; otherwise the lookup goes through
        // ApiCallHooks.getDefaultSensor with an encoded string argument.
        return sensorManager != null ? ApiCallHooks.getDefaultSensor(sensorManager, type, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT8YbEj2rGiXcBRhUEbgBxE2pgaG04WUhGNKwkFDDb3ZLJuF2yxkcheKyu+A==", null)) : null;
    }

    @Override
    public final void onRotationVector(float[] values, double timestamp) {
        cameraController.onRotationVector(values, timestamp);
    }

    @Override
    public final void onRotation(float rotation) {
        cameraController.onRotation(rotation);
    }
}
