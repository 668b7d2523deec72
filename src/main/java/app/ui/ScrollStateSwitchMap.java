/*
 * Lookup table from each OtherPlayerAction ordinal to a case number: STOP_OTHER is 1, PAUSE_OTHER
 * is 2, and any other constant is 0. A missing constant is tolerated by the catches.
 */
package app.ui;

public final class ScrollStateSwitchMap {
    public static final int[] $SwitchMap$X$OtherPlayerAction;

    static {
        int[] map = new int[OtherPlayerAction.values().length];
        try {
            map[OtherPlayerAction.STOP_OTHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OtherPlayerAction.PAUSE_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$OtherPlayerAction = map;
    }
}
