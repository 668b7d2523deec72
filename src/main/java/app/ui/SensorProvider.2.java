/*
 * Looks up a Sensor of a given type from a SensorManager.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public interface SensorProvider {
    Sensor getSensor(SensorManager sensorManager, int type);
}
