/*
 * Lookup table from TargetType ordinal to switch case number: USER is 1, CONVERSATION is 2, every
 * other constant stays 0.
 */
package app.ui;

public final class TargetTypeSwitchMap {
    // switch case label for each TargetType ordinal
    public static final int[] $SwitchMap$app$ui$TargetType;

    static {
        int[] caseLabels = new int[TargetType.values().length];
        try {
            // NoSuchFieldError is ignored, so a constant missing at runtime leaves its slot at 0
            // instead of failing class initialization.
            caseLabels[TargetType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[TargetType.CONVERSATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TargetType = caseLabels;
    }
}
