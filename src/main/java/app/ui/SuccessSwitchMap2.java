/*
 * Lookup table from GenerationStatus ordinal to case number; only SUCCESS maps to 1, and every
 * other status stays 0.
 */
package app.ui;

// Maps GenerationStatus ordinals to switch case indexes.
public final class SuccessSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$GenerationStatus;

    static {
        int[] map = new int[GenerationStatus.values().length];
        try {
            map[GenerationStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GenerationStatus = map;
    }
}
