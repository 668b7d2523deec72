/*
 * Wraps a single anchored sheet state of SheetValue so it can be passed around as one object.
 */
package app.ui;

public final class SheetStateHolder {
    public final AnchoredState<SheetValue> sheetState;

    public SheetStateHolder(AnchoredState<SheetValue> anchoredState) {
        this.sheetState = anchoredState;
    }
}
