/*
 * Maps SearchResultState ordinals to SUCCESS 1, NO_RESULT 2 and ERROR 3. CANCEL and any other
 * constant read 0, and a missing constant's NoSuchFieldError is ignored.
 */
package app.ui;

public final class SuccessErrorNoResultMap {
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
        try {
            is[SearchResultState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchResultState = is;
    }
}
