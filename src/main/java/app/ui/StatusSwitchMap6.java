/*
 * Maps RequestState ordinals to switch case numbers; SUCCESS gets case 1, and every other state
 * stays 0.
 */
package app.ui;

public final class StatusSwitchMap6 {
    public static final int[] $SwitchMap$app$ui$RequestState;

    static {
        int[] mapping = new int[RequestState.values().length];
        try {
            mapping[RequestState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RequestState = mapping;
    }
}
