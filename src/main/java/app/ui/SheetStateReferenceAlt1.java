/*
 * Another singleton for InnerFlowState2's sheetState, like SheetStateReference: get returns the
 * int boxed as Integer.
 */
package app.ui;

public final class SheetStateReferenceAlt1 extends _18oh {
    public static final SheetStateReferenceAlt1 INSTANCE = new SheetStateReferenceAlt1();

    public SheetStateReferenceAlt1() {
        super(InnerFlowState2.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((InnerFlowState2) obj).sheetState);
    }
}
