/*
 * Maps SearchResultState ordinals to case numbers SUCCESS 1 and ERROR 2; every other constant,
 * NO_RESULT included, reads 0.
 */
package app.ui;

public final class SuccessErrorMap {
    public static final int[] $SwitchMap$app$ui$SearchResultState;

    static {
        int[] is = new int[SearchResultState.values().length];
        try {
            is[SearchResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SearchResultState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchResultState = is;
    }
}
