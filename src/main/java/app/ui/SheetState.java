/*
 * Abstract root of the sheet states, with a shared default RatioSheetState.
 */
package app.ui;

public abstract class SheetState {
    public static final RatioSheetState DEFAULT = new RatioSheetState();
}
