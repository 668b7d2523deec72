/*
 * Singleton property reference whose get reads the sheetData field of a SheetDataState; any other
 * receiver type fails the cast with a ClassCastException.
 */
package app.ui;

import X._18oh;

public final class SheetDataProperty extends _18oh {
    public static final SheetDataProperty INSTANCE = new SheetDataProperty();

    public SheetDataProperty() {
        super(SheetDataState.class, "sheetData", "getSheetData()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SheetDataState) obj).sheetData;
    }
}
