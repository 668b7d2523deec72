/*
 * Lookup table from TaskStatus2 ordinals to case numbers: NONE maps to 1, EXECUTING to 2 and every
 * other status to 0.
 */
package app.ui;

public final class TaskStatusSwitchMap2 {
    public static final int[] $SwitchMap$X$TaskStatus2;

    static {
        int[] nArray2 = new int[TaskStatus2.values().length];
        try {
            nArray2[TaskStatus2.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nArray2[TaskStatus2.EXECUTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$TaskStatus2 = nArray2;
    }
}
