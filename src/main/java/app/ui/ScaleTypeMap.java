/*
 * Table for switching on ScaleType, indexed by ordinal. FIT_CENTER maps to 1, CENTER_CROP to 2,
 * and other constants stay 0.
 */
package app.ui;

public final class ScaleTypeMap {
    public static final int[] $SwitchMap$app$ui$ScaleType;

    static {
        int[] var0 = new int[ScaleType.values().length];
        try {
            var0[ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            var0[ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScaleType = var0;
    }
}
