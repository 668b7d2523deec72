package app.ui;

/**
 * Switch case indices for the multi and periodic {@link SearchTaskType} values.
 */
public final class SearchTaskTypeMapLite {

    public static final int[] $SwitchMap$app$ui$SearchTaskType;

    static {
        // Only the multi and periodic constants get case numbers 1 and 2. Every other type reads 0
        // and falls to the default branch.
        int[] types = new int[SearchTaskType.values().length];
        try {
            types[SearchTaskType.TASK_TYPE_MULTI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[SearchTaskType.TASK_TYPE_PERIODIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchTaskType = types;
    }
}
