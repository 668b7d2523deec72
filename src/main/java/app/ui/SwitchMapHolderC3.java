/*
 * Builds, once at class load, a table mapping each ItemPosition2 ordinal to a case number from 1
 * to 4.
 */
package app.ui;

// Ordinal lookup table for switches over ItemPosition2
public final class SwitchMapHolderC3 {
    public static final int[] $SwitchMap$app$ui$ItemPosition2;

    static {
        int[] map = new int[ItemPosition2.values().length];
        try {
            map[ItemPosition2.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ItemPosition2.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ItemPosition2.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ItemPosition2.ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ItemPosition2 = map;
    }
}
