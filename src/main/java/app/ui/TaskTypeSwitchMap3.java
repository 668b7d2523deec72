/*
 * Lookup table indexed by TaskStateFilter ordinal, giving ANY 1, CLAIM 2, ALL_COMPLETED 3 and
 * IN_PROGRESS 4. Any other constant maps to 0, because a new int array starts zeroed.
 */
package app.ui;

public final class TaskTypeSwitchMap3 {
    // 枚举 ordinal 到 switch 分支序号的映射
    public static final int[] $SwitchMap$app$ui$TaskStateFilter;

    static {
        // The array is sized from values() at class load, so every current constant has a slot.
        int[] mapping = new int[TaskStateFilter.values().length];
        // Each assignment is guarded separately, so a constant missing at runtime leaves its slot
        // 0 without stopping the remaining assignments.
        try {
            mapping[TaskStateFilter.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStateFilter.CLAIM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStateFilter.ALL_COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskStateFilter.IN_PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TaskStateFilter = mapping;
    }
}
