/*
 * Lookup table from each ScrollMode ordinal to a fixed case number: ANIMATED maps to 1, DIRECT to
 * 2, and any other constant to 0.
 */
package app.ui;

// Maps ScrollMode ordinals to switch case numbers.
public final class ScrollInstructionsSwitchMap {

    public static final int[] $SwitchMap$app$ui$ScrollMode;

    static {
        int[] ordinals = new int[ScrollMode.values().length];
        // A missing constant raises NoSuchFieldError, which is ignored, so that slot stays 0.
        try {
            ordinals[ScrollMode.ANIMATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ScrollMode.DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScrollMode = ordinals;
    }
}
