/*
 * The same kind of table with the cases swapped: MULTIPLE gets 1, SINGLE gets 2, and other
 * ordinals read 0.
 */
package app.ui;

// Lookup table for switches over SelectMode.
public final class SelectModeMappingReversed {
    public static final int[] $SwitchMap$app$ui$SelectMode;

    static {
        int[] ordinals = new int[SelectMode.values().length];
        // Each constant is set in its own try, so one missing constant does not stop the other
        // being set.
        try {
            ordinals[SelectMode.MULTIPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SelectMode.SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SelectMode = ordinals;
    }
}
