/*
 * Property-reference singleton for FlexiblePanelState.sheetState; get casts its argument to
 * FlexiblePanelState, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class SheetStateProperty extends _18oh {
    public static final SheetStateProperty INSTANCE = new SheetStateProperty();

    public SheetStateProperty() {
        super(FlexiblePanelState.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FlexiblePanelState) obj).sheetState;
    }
}
