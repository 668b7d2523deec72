/*
 * Another singleton for InnerFlowState2's sheetSlideOffset, like SheetSlideOffsetReference: get
 * returns the field boxed as a Float.
 */
package app.ui;

public final class SheetSlideOffsetReferenceAlt1 extends _18oh {
    public static final SheetSlideOffsetReferenceAlt1 INSTANCE = new SheetSlideOffsetReferenceAlt1();

    public SheetSlideOffsetReferenceAlt1() {
        super(InnerFlowState2.class, "sheetSlideOffset", "getSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((InnerFlowState2) obj).sheetSlideOffset);
    }
}
