/*
 * SearchResultState switch table: SUCCESS maps to 1 and NO_RESULT to 2, while ERROR, CANCEL and
 * the rest read 0.
 */
package app.ui;

public final class SuccessNoResultMap {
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
