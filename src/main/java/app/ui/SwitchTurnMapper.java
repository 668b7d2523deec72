/*
 * Builds a table at class load that maps CompetitionResult2 ordinals to case numbers: SWITCH_TURN
 * to 1, SETTLE_START to 2, and all other ordinals to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link CompetitionResult2}.
 */
public final class SwitchTurnMapper {

    public static final int[] $SwitchMap$app$ui$CompetitionResult2;

    static {
        int[] ordinals = new int[CompetitionResult2.values().length];
        // Each try block guards one constant, so a missing one leaves only its own slot at 0.
        try {
            ordinals[CompetitionResult2.SWITCH_TURN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionResult2.SETTLE_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionResult2 = ordinals;
    }
}
