package app.ui;

import X._18oh;

public final class SheetStatePropertyCopy extends _18oh {
    public static final SheetStatePropertyCopy INSTANCE = new SheetStatePropertyCopy();

    public SheetStatePropertyCopy() {
        super(FlexiblePanelState.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FlexiblePanelState) obj).sheetState;
    }
}
