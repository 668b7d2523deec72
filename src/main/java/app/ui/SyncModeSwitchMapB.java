/*
 * Switch lookup table for ToolbarModeType, indexed by ordinal and sized to the enum so every
 * ordinal is in range: SYNC maps to case 1, all other constants to 0.
 */
package app.ui;

public final class SyncModeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$ToolbarModeType;

    static {
        int[] iArr = new int[ToolbarModeType.values().length];
        try {
            iArr[ToolbarModeType.SYNC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing from the enum at runtime
        }
        $SwitchMap$app$ui$ToolbarModeType = iArr;
    }
}
