/*
 * Maps SelectMode ordinals to switch case numbers: SINGLE to 1, MULTIPLE to 2, and any other
 * constant stays 0.
 */
package app.ui;

// Lookup table for switches over SelectMode.
public final class SelectModeMapping {
    public static final int[] $SwitchMap$app$ui$SelectMode;

    static {
        int[] ordinals = new int[SelectMode.values().length];
        // A NoSuchFieldError is swallowed, leaving that slot at 0.
        try {
            ordinals[SelectMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SelectMode.MULTIPLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SelectMode = ordinals;
    }
}
