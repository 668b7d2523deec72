/*
 * Gives labels 1 to 5 to SUCCESS, PENDING, FAILED, CANCELLED and UNDEFINED, indexed by ordinal.
 * Each assignment sits in its own try, so a constant missing at runtime raises a NoSuchFieldError
 * that is skipped, leaving its slot 0 while the others still fill.
 */
package app.ui;

public final class StatusSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$OperationStatus;

    // maps enum ordinals to switch case labels
    static {
        int[] map = new int[OperationStatus.values().length];
        try {
            map[OperationStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OperationStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OperationStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OperationStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OperationStatus.UNDEFINED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$OperationStatus = map;
    }
}
