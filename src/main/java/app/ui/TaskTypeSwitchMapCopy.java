/*
 * Lookup table with the same values as TaskTypeSwitchMap3: indexed by TaskStateFilter ordinal,
 * giving ANY 1, CLAIM 2, ALL_COMPLETED 3 and IN_PROGRESS 4, with 0 for anything else.
 */
package app.ui;

public final class TaskTypeSwitchMapCopy {
    // 枚举 ordinal 到 switch 分支序号的映射
    public static final int[] $SwitchMap$app$ui$TaskStateFilter;

    static {
        // Sized from values() when the class loads, so each current constant gets a slot that
        // defaults to 0.
        int[] mapping = new int[TaskStateFilter.values().length];
        // Separate guards let the other assignments proceed if a constant is absent at runtime,
        // leaving that slot 0.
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
