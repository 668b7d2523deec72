/*
 * Lookup table from ScrollMode ordinals to small switch labels.
 */
package app.ui;

/**
 * Switch indices for {@link ScrollMode} constants.
 */
public final class ScrollModeMapping {
    /**
     * SMOOTH_SCROLL maps to 1 and DIRECT_SCROLL to 2; any other ordinal stays 0.
     */
    public static final int[] $SwitchMap$app$ui$ScrollMode;

    static {
        int[] map = new int[ScrollMode.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            map[ScrollMode.SMOOTH_SCROLL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScrollMode.DIRECT_SCROLL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScrollMode = map;
    }
}
