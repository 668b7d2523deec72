/*
 * Builds, once at class load, a table mapping each ListPosition ordinal to a case number from 1 to
 * 4.
 */
package app.ui;

// Ordinal lookup table for switches over ListPosition
public final class SwitchMapHolderB3 {
    public static final int[] $SwitchMap$app$ui$ListPosition;

    static {
        int[] map = new int[ListPosition.values().length];
        try {
            map[ListPosition.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ListPosition.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ListPosition.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ListPosition.ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$ListPosition = map;
    }
}
