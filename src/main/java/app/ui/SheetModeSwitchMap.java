/*
 * Lookup table for switches over SheetMode: the HALF_SCREEN_TOP ordinal maps to 1 and all other
 * ordinals stay 0.
 */
package app.ui;

public final class SheetModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SheetMode;

    static {
        int[] is = new int[SheetMode.values().length];
        try {
            is[SheetMode.HALF_SCREEN_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SheetMode = is;
    }
}
