/*
 * Gesture event of kind SCALE_END; INSTANCE can be shared because the event holds nothing but its
 * kind.
 */
package app.ui;

public final class ScaleEndEvent extends GestureEvent {
    public static final ScaleEndEvent INSTANCE = new ScaleEndEvent();

    public ScaleEndEvent() {
        super(GestureType.SCALE_END);
    }
}
