/*
 * Shared _18oh instance for InnerFlowState2's int sheetState; get returns it boxed with
 * Integer.valueOf.
 */
package app.ui;

public final class SheetStateReference extends _18oh {
    public static final SheetStateReference INSTANCE = new SheetStateReference();

    public SheetStateReference() {
        super(InnerFlowState2.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((InnerFlowState2) obj).sheetState);
    }
}
