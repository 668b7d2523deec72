/*
 * Maps MatchResult ordinals to case numbers UNKNOWN 1, WIN 2, LOSE 3, DRAW 4. Any entry whose
 * assignment hits a NoSuchFieldError stays 0.
 */
package app.ui;

public final class RoundResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$MatchResult;

    static {
        int[] iArr = new int[MatchResult.values().length];
        try {
            iArr[MatchResult.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.WIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.LOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.DRAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchResult = iArr;
    }
}
