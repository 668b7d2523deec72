/*
 * Shared _18oh instance for InnerFlowState2's float sheetSlideOffset; get reads that field and
 * boxes it with Float.valueOf.
 */
package app.ui;

public final class SheetSlideOffsetReference extends _18oh {
    public static final SheetSlideOffsetReference INSTANCE = new SheetSlideOffsetReference();

    public SheetSlideOffsetReference() {
        super(InnerFlowState2.class, "sheetSlideOffset", "getSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((InnerFlowState2) obj).sheetSlideOffset);
    }
}
