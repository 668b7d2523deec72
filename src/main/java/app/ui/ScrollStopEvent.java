/*
 * Stop scroll event whose offset is fixed at 0.
 */
package app.ui;

public final class ScrollStopEvent extends ScrollEvent {
    public ScrollStopEvent() {
        super(0.0f);
    }
}
