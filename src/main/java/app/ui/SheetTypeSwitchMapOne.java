/*
 * Maps PoiMapModeSheetType ordinals to switch case numbers: POI_LIST_NINE_SHEET 1,
 * POI_LIST_THREE_SHEET 2, CARD_VIEW 3. A constant missing at run time is skipped and stays 0.
 */
package app.ui;

public final class SheetTypeSwitchMapOne {
    public static final int[] $SwitchMap$app$ui$PoiMapModeSheetType;
    static {
        final int[] imArray = new int[PoiMapModeSheetType.values().length];
        try {
            imArray[PoiMapModeSheetType.POI_LIST_NINE_SHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[PoiMapModeSheetType.POI_LIST_THREE_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[PoiMapModeSheetType.CARD_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PoiMapModeSheetType = imArray;
    }
}
