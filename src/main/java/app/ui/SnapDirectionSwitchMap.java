/*
 * Builds a table indexed by SnapDirection ordinal in which SNAP_TO_LEFT gives 1, SNAP_TO_RIGHT
 * gives 2, and any other constant stays 0.
 */
package app.ui;

public final class SnapDirectionSwitchMap {
    public static final int[] $SwitchMap$app$ui$SnapDirection = new int[SnapDirection.values().length];

    static {
        try { $SwitchMap$app$ui$SnapDirection[SnapDirection.SNAP_TO_LEFT.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$SnapDirection[SnapDirection.SNAP_TO_RIGHT.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
