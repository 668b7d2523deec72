/*
 * Numbers only POI_LIST_NINE_SHEET as 1 and POI_LIST_THREE_SHEET as 2, so CARD_VIEW and any
 * missing constant map to 0.
 */
package app.ui;

public final class SheetTypeSwitchMapTwo {
    public static final int[] $SwitchMap$app$ui$PoiMapModeSheetType;
    static {
        final int[] imArray = new int[PoiMapModeSheetType.values().length];
        try {
            imArray[PoiMapModeSheetType.POI_LIST_NINE_SHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[PoiMapModeSheetType.POI_LIST_THREE_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PoiMapModeSheetType = imArray;
    }
}
