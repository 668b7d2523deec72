/*
 * Maps only SUCCESS to case 1; every other ConfirmAction3 ordinal stays 0, so a switch on it sees
 * only case 1.
 */
package app.ui;

public final class SuccessStatusMap {
    public static final int[] $SwitchMap$app$ui$ConfirmAction3;

    // Ordinal lookup table for switches over ConfirmAction3.
    static {
        int[] map = new int[ConfirmAction3.values().length];
        try {
            map[ConfirmAction3.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$ConfirmAction3 = map;
    }
}
