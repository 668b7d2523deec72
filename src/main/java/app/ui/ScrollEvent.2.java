/*
 * Base for scroll events, carrying one final float offset.
 */
package app.ui;

public class ScrollEvent {
    public final float offset;

    public ScrollEvent(float offset) {
        this.offset = offset;
    }
}
