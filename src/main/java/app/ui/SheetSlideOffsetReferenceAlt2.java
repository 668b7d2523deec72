/*
 * A further singleton reading InnerFlowState2's sheetSlideOffset; get casts its argument and
 * returns the float boxed as Float.
 */
package app.ui;

public final class SheetSlideOffsetReferenceAlt2 extends _18oh {
    public static final SheetSlideOffsetReferenceAlt2 INSTANCE = new SheetSlideOffsetReferenceAlt2();

    public SheetSlideOffsetReferenceAlt2() {
        super(InnerFlowState2.class, "sheetSlideOffset", "getSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((InnerFlowState2) obj).sheetSlideOffset);
    }
}
