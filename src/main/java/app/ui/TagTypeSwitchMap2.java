/*
 * Maps each PoiLabelType ordinal to a 1-based case number: CHART 1, TRUST 2, FAVORITE 3, HIGHLIGHT
 * 4. The table is filled during class initialization; a constant missing at run time is skipped,
 * and its slot stays at 0.
 */
package app.ui;

public final class TagTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PoiLabelType;

    static {
        int[] iArr = new int[PoiLabelType.values().length];
        try {
            iArr[PoiLabelType.CHART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PoiLabelType.TRUST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PoiLabelType.FAVORITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PoiLabelType.HIGHLIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PoiLabelType = iArr;
    }
}
