/*
 * Maps StreakActiveState ordinals to case numbers: ACTIVE gives 1, SECONDARY_ACTIVE 2, EXPIRED 3
 * and INVALID 4. Any other state reads 0.
 */
package app.ui;

public final class StreakStatusSwitchMapC {
    public static final int[] $SwitchMap$app$ui$StreakActiveState;

    static {
        int[] iArr = new int[StreakActiveState.values().length];
        // Each slot is guarded separately, so a NoSuchFieldError leaves only that entry at 0.
        try {
            iArr[StreakActiveState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakActiveState.SECONDARY_ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakActiveState.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakActiveState.INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StreakActiveState = iArr;
    }
}
