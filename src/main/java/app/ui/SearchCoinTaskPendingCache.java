/*
 * Static process-wide slots holding a pending task config and multi-task data.
 */
package app.ui;

public final class SearchCoinTaskPendingCache {

    public static TaskState12 pendingConfig;
    public static SearchCoinMultiTaskData pendingMultiTaskData;
}
