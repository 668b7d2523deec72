/*
 * Release-phase scroll event that keeps only progress, stored as its offset.
 */
package app.ui;

public final class ScrollReleaseEvent extends ScrollEvent {
    public ScrollReleaseEvent(float progress, int index) {
        super(progress);
    }
}
