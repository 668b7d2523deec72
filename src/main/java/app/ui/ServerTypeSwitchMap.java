/*
 * Maps ServerType ordinals to cases: MINIS_SERVER is 1, GAME_SERVER is 2, and any other type stays
 * 0, so a switch falls to its default.
 */
package app.ui;

public final class ServerTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ServerType;

    static {
        int[] map = new int[ServerType.values().length];
        try {
            map[ServerType.MINIS_SERVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ServerType.GAME_SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ServerType = map;
    }
}
