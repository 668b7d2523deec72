/*
 * Only SUCCESS gets label 1; every other OperationStatus ordinal keeps the array default 0.
 */
package app.ui;

public final class SingleStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$OperationStatus;

    // maps enum ordinals to switch case labels
    static {
        int[] map = new int[OperationStatus.values().length];
        try {
            map[OperationStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$OperationStatus = map;
    }
}
