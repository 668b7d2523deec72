/*
 * Maps StreakActiveState ordinals to case numbers: ACTIVE gives 1, SECONDARY_ACTIVE 2 and EXPIRED
 * 3. Any other state, INVALID included, reads 0.
 */
package app.ui;

public final class StreakStatusSwitchMapA {
    public static final int[] $SwitchMap$app$ui$StreakActiveState;

    static {
        int[] iArr = new int[StreakActiveState.values().length];
        // A NoSuchFieldError on one constant leaves only that slot at 0.
        try {
            iArr[StreakActiveState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakActiveState.SECONDARY_ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StreakActiveState.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StreakActiveState = iArr;
    }
}
