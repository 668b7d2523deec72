/*
 * Lookup from WindowType ordinal to a switch case number: MICRO maps to 1, MINI to 2, and any
 * other type stays 0. Each assignment tolerates a missing enum constant.
 */
package app.ui;

public final class SeaWindowTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$WindowType;

    static {
        int[] iArr = new int[WindowType.values().length];
        try {
            iArr[WindowType.MICRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WindowType.MINI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$WindowType = iArr;
    }
}
