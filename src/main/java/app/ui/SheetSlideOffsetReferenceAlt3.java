/*
 * One more singleton for InnerFlowState2's sheetSlideOffset; get casts to InnerFlowState2 and
 * returns the value boxed as a Float.
 */
package app.ui;

public final class SheetSlideOffsetReferenceAlt3 extends _18oh {
    public static final SheetSlideOffsetReferenceAlt3 INSTANCE = new SheetSlideOffsetReferenceAlt3();

    public SheetSlideOffsetReferenceAlt3() {
        super(InnerFlowState2.class, "sheetSlideOffset", "getSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((InnerFlowState2) obj).sheetSlideOffset);
    }
}
