/*
 * Builds a table at class load that maps CompetitionResult2 ordinals to case numbers: SETTLE_START
 * to 1, QUIT to 2, USER_LEAVE to 3, and every other constant to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link CompetitionResult2}.
 */
public final class SettleLeaveReasonMapper {

    public static final int[] $SwitchMap$app$ui$CompetitionResult2;

    static {
        int[] ordinals = new int[CompetitionResult2.values().length];
        // Each entry has its own try block, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[CompetitionResult2.SETTLE_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionResult2.QUIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionResult2.USER_LEAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionResult2 = ordinals;
    }
}
