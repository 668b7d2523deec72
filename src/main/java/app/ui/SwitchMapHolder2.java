/*
 * Maps LayoutMode4 ordinals to small case numbers: ONE_COLUMN to 1, ALL_COLUMNS to 2, and any
 * other constant stays 0.
 */
package app.ui;

public final class SwitchMapHolder2 {
    // Maps LayoutMode4 constants to switch case labels.
    public static final int[] $SwitchMap$app$ui$LayoutMode4;

    static {
        int[] map = new int[LayoutMode4.values().length];
        // Each entry is guarded on its own, so a missing constant leaves its slot at 0 without
        // skipping the other entry.
        try {
            map[LayoutMode4.ONE_COLUMN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutMode4.ALL_COLUMNS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LayoutMode4 = map;
    }
}
