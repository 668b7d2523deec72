/*
 * Immutable pair of a LayoutMeasurer and a StateHolder, stored as one field by ScaffoldLambda.
 */
package app.ui;

public final class SlotPair2 {
    public final LayoutMeasurer contentPadding;
    public final StateHolder state;

    public SlotPair2(LayoutMeasurer contentPadding, StateHolder state) {
        this.contentPadding = contentPadding;
        this.state = state;
    }
}
