/*
 * Maps a variant number to a sheet state: 1 gives a new FullSheetState, 2 a RatioSheetState and 5
 * a PeekSheetState. Any other value returns the passed defaultState.
 */
package app.ui;

public final class SheetStateFactory {
    public static final int DEFAULT_VARIANT = 0;

    public static SheetState create(int variant, SheetState defaultState) {
        if (variant != 1) {
            if (variant == 2) {
                return new RatioSheetState();
            }
            if (variant != 5) {
                return defaultState;
            }
            return new PeekSheetState();
        }
        return new FullSheetState();
    }
}
