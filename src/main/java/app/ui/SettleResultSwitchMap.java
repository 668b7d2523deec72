/*
 * Maps MatchResult ordinals to case numbers WIN 1, LOSE 2, DRAW 3, leaving UNKNOWN and any entry
 * that hits a NoSuchFieldError at 0.
 */
package app.ui;

public final class SettleResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$MatchResult;

    static {
        int[] iArr = new int[MatchResult.values().length];
        try {
            iArr[MatchResult.WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.LOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchResult = iArr;
    }
}
