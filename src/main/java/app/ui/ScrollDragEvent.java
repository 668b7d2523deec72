/*
 * Drag-phase scroll event that keeps only progress, stored as its offset.
 */
package app.ui;

public final class ScrollDragEvent extends ScrollEvent {
    public ScrollDragEvent(float progress, int index) {
        super(progress);
    }
}
