/*
 * Maps TaskState ordinals to cases, LOADING 1, SUCCESS 2, FAIL 3, CANCEL 4, so a switch can branch
 * on plain ints; unlisted states read 0.
 */
package app.ui;

public final class TaskStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$TaskState;

    static {
        int[] map = new int[TaskState.values().length];
        // Each entry is guarded on its own, so a missing constant leaves only that slot 0.
        try {
            map[TaskState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskState.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskState.CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TaskState = map;
    }
}
