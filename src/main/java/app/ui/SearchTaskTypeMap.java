/*
 * Assigns case labels 1 to 4 to the multi, periodic, multi-periodic and normal task types by
 * ordinal; any other constant keeps 0.
 */
package app.ui;

/**
 * Switch case indices for {@link SearchTaskType}.
 */
public final class SearchTaskTypeMap {

    public static final int[] $SwitchMap$app$ui$SearchTaskType;

    static {
        int[] types = new int[SearchTaskType.values().length];
        // Catching NoSuchFieldError leaves a slot at 0, rather than failing class initialisation,
        // if that constant is absent at run time.
        try {
            types[SearchTaskType.TASK_TYPE_MULTI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[SearchTaskType.TASK_TYPE_PERIODIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[SearchTaskType.TASK_TYPE_MULTI_PERIODIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[SearchTaskType.TASK_TYPE_NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchTaskType = types;
    }
}
