/*
 * Target for timestamped accelerometer, gravity, gyroscope and rotation-matrix data, which also
 * looks up sensors and exposes an adapter usable as a rotation callback.
 */
package app.ui;

public interface SensorEventSink extends SensorProvider {
    void setAccelerometer(double x, double y, double z, double timestamp);

    void setGravity(double x, double y, double z, double timestamp);

    void setGyroscope(double x, double y, double z, double timestamp);

    void setRotationMatrix(double timestamp, double[] matrix);

    void setSensorEnabled(boolean first, boolean second, boolean third, boolean fourth);

    SensorSinkAdapter getSinkAdapter();
}
