/*
 * Maps each ScreenMode constant to a case number so a switch can branch on the mode.
 */
package app.ui;

public final class ScreenModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ScreenMode;

    static {
        // Indexed by ordinal; FULL_SCREEN maps to 1, HALF_SCREEN to 2, and any other constant
        // stays 0.
        int[] is = new int[ScreenMode.values().length];
        try {
            is[ScreenMode.FULL_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScreenMode.HALF_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScreenMode = is;
    }
}
