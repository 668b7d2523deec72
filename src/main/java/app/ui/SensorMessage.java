/*
 * Carries one sensor item tagged with its kind. The constructor used sets the type, TYPE_EVENT
 * with an event or TYPE_GY with an orientation sample, and the other payload stays null.
 */
package app.ui;

public final class SensorMessage {

    public SensorEvent2 event;
    public OrientationSample orientation;
    public final SensorType type;

    public SensorMessage(SensorEvent2 event) {
        this.type = SensorType.TYPE_EVENT;
        this.event = event;
    }

    public SensorMessage(OrientationSample orientation) {
        this.type = SensorType.TYPE_GY;
        this.orientation = orientation;
    }

}
