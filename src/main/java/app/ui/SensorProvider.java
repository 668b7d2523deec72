/*
 * Returns the default sensor of a type. It goes through SensorHelper when a helper instance is set
 * and the continuousFixSensorRegister flag is on, and through TextUtils6 otherwise.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.Objects;

public final class SensorProvider {

    /**
     * Only checked for null; the lookup itself uses the static SensorHelper method.
     */
    public static SensorHelper sensorHelper;

    public static Sensor getDefaultSensor(final SensorManager sensorManager, int type) {
        if (HARConfig.enabled) {
            Objects.toString(sensorHelper);
        }
        // 有 sensorHelper 且开关打开时走 SensorHelper
        if (sensorHelper != null && FeatureFlags.continuousFixSensorRegister) {
            return SensorHelper.getDefaultSensor(sensorManager, type);
        }
        return TextUtils6.getDefaultSensor(sensorManager, type,
                new EncodedString("dzBzEhEpEcvSUUUuTBbKbptjdWc/PRXSLoeWd7K9qayKlcvElCs7lwYk", null));
    }

}
