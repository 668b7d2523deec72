/*
 * The same table as SheetTypeSwitchMapOne with the numbering reversed: CARD_VIEW 1,
 * POI_LIST_THREE_SHEET 2, POI_LIST_NINE_SHEET 3. Missing constants stay 0.
 */
package app.ui;

public final class SheetTypeSwitchMapThree {
    public static final int[] $SwitchMap$app$ui$PoiMapModeSheetType;
    static {
        final int[] imArray = new int[PoiMapModeSheetType.values().length];
        try {
            imArray[PoiMapModeSheetType.CARD_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[PoiMapModeSheetType.POI_LIST_THREE_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[PoiMapModeSheetType.POI_LIST_NINE_SHEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PoiMapModeSheetType = imArray;
    }
}
