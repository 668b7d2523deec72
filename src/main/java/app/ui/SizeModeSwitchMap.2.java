/*
 * Maps SizeMode ordinals to cases, NORMAL to 1 and SMALL to 2; any other mode reads 0 and matches
 * no case.
 */
package app.ui;

public final class SizeModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SizeMode;

    static {
        int[] map = new int[SizeMode.values().length];
        try {
            map[SizeMode.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SizeMode.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SizeMode = map;
    }
}
