/*
 * Mutable holder of one int position, starting at -1 until it is assigned.
 */
package app.ui;

public final class ScrollPosition {
    public int position = -1;

    public ScrollPosition() {
    }
}
