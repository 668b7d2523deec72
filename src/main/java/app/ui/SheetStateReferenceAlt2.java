/*
 * A further singleton reading InnerFlowState2's sheetState; get casts its argument and returns the
 * int boxed as Integer.
 */
package app.ui;

public final class SheetStateReferenceAlt2 extends _18oh {
    public static final SheetStateReferenceAlt2 INSTANCE = new SheetStateReferenceAlt2();

    public SheetStateReferenceAlt2() {
        super(InnerFlowState2.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((InnerFlowState2) obj).sheetState);
    }
}
