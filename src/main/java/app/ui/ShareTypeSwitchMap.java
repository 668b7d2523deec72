/*
 * Builds one table when the class loads, mapping each ShareType ordinal to a case number:
 * NORMAL_SHARE gives 1, SCREENSHOT_SHARE gives 2, and any other constant gives 0.
 */
package app.ui;

public final class ShareTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ShareType;

    static {
        int[] iArr = new int[ShareType.values().length];
        try {
            iArr[ShareType.NORMAL_SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ShareType.SCREENSHOT_SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ShareType = iArr;
    }
}
