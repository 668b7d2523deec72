/*
 * Idle scroll event whose offset is fixed at 0.
 */
package app.ui;

public final class ScrollIdleEvent extends ScrollEvent {
    public ScrollIdleEvent() {
        super(0.0f);
    }
}
