/*
 * Builds a table indexed by SortMode ordinal that maps MODE_LATEST to 1, MODE_FIRST_ONLY to 2, and
 * any other constant to 0.
 */
package app.ui;

public final class SortModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SortMode = new int[SortMode.values().length];

    static {
        try { $SwitchMap$app$ui$SortMode[SortMode.MODE_LATEST.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$SortMode[SortMode.MODE_FIRST_ONLY.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
