/*
 * Table giving SearchResultState.SUCCESS case 1 and NO_RESULT case 2; ERROR, CANCEL and any other
 * constant read 0.
 */
package app.ui;

public final class SuccessNoResultAltMap {
    public static final int[] $SwitchMap$app$ui$SearchResultState;

    static {
        int[] is = new int[SearchResultState.values().length];
        try {
            is[SearchResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SearchResultState.NO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchResultState = is;
    }
}
