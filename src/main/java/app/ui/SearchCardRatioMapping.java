/*
 * Lookup table that gives RatioMode.WIDE case 1 and SQUARE case 2 for switches on ratio modes.
 */
package app.ui;

public final class SearchCardRatioMapping {
    // Maps RatioMode ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$RatioMode;

    static {
        int[] mapping = new int[RatioMode.values().length];
        // Any other mode keeps 0 and matches neither case; an absent constant is skipped.
        try {
            mapping[RatioMode.WIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioMode.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RatioMode = mapping;
    }
}
