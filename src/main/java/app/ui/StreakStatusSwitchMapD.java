/*
 * Maps StreakActiveState ordinals to case numbers: INVALID gives 1 and EXPIRED 2. ACTIVE and any
 * other state read 0.
 */
package app.ui;

public final class StreakStatusSwitchMapD {
    public static final int[] $SwitchMap$app$ui$StreakActiveState;

    static {
        int[] iArr = new int[StreakActiveState.values().length];
        try {
            iArr[StreakActiveState.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakActiveState.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StreakActiveState = iArr;
    }
}
