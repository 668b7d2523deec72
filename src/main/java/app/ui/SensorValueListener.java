/*
 * Forwards each event's values array and corrected timestamp to a SensorDataSink's
 * setRotationSensorInfo while enabled.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public final class SensorValueListener extends TimestampedSensorListener {
    public final SensorDataSink sink;

    public SensorValueListener(boolean enabled, SensorDataSink sink) {
        super(enabled);
        this.sink = sink;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The timestamp is computed before the flag check and is reached through the class name.
        double time = TimestampedSensorListener.getCorrectedTimestamp(event);
        if (enabled) {
            this.sink.setRotationSensorInfo(event.values, time);
        }
    }
}
