/*
 * Static process-wide slots holding the cached task config and multi-task data.
 */
package app.ui;

public final class SearchCoinTaskCache {

    public static TaskState12 cachedConfig;
    public static SearchCoinMultiTaskData cachedMultiTaskData;
}
