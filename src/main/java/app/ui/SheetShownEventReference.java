/*
 * Property reference singleton whose get reads the sheetShownEvent field of a
 * CaptionFillerWordContentStates object.
 */
package app.ui;

public final class SheetShownEventReference extends PropertyReferenceBase {
    public static final SheetShownEventReference INSTANCE = new SheetShownEventReference();

    public SheetShownEventReference() {
        super(CaptionFillerWordContentStates.class, "sheetShownEvent", "getSheetShownEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CaptionFillerWordContentStates) obj).sheetShownEvent;
    }
}
