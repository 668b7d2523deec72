/*
 * Labels SMALL through EXTRA_LARGE as 1 to 4 in a table indexed by ordinal, filled once in the
 * static initializer. Unassigned slots keep 0, which matches no case label.
 */
package app.ui;

public final class SizeLevelSwitchMap {
    // Maps SizeLevel ordinals to switch case labels
    public static final int[] $SwitchMap$app$ui$SizeLevel;

    static {
        int[] mapping = new int[SizeLevel.values().length];
        // Each constant is guarded on its own, so one that is absent at runtime leaves only its
        // own slot at 0.
        try {
            mapping[SizeLevel.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SizeLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SizeLevel.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SizeLevel.EXTRA_LARGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SizeLevel = mapping;
    }
}
