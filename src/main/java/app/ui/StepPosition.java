/*
 * Scroll target holding a list index. The constructor always sets its alignment to TOP.
 */
package app.ui;

public final class StepPosition {
    public final ScrollAlignment alignment;
    public final int index;

    public StepPosition(int i) {
        this.index = i;
        this.alignment = ScrollAlignment.TOP;
    }
}
