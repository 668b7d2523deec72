/*
 * Fling-phase scroll event that keeps only progress, stored as its offset.
 */
package app.ui;

public final class ScrollFlingEvent extends ScrollEvent {
    public ScrollFlingEvent(float progress, int index) {
        super(progress);
    }
}
