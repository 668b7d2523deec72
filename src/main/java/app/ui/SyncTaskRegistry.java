/*
 * Base for typed task lists: register accepts any SyncTask, keeps it only if it matches the
 * subclass's task type, and logs each accepted registration. Subclasses fix that type by passing
 * its Class to the constructor.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class SyncTaskRegistry<T extends SyncTask, C> {
    public final Class<T> taskType;
    public final List<T> tasks;

    public SyncTaskRegistry(Class<T> taskType) {
        this.taskType = taskType;
        this.tasks = new ArrayList<>();
    }

    public final void register(SyncTask task) {
        Class<T> taskType = this.taskType;
        // A null task or one of another type fails isInstance and is dropped without logging; for
        // example, a task registered in NleTaskRegistry is added only if it implements
        // NleSyncTask.
        boolean isInstance = taskType.isInstance(task);
        if (!isInstance) {
            return;
        }

        // No duplicate check: registering the same task twice stores it twice, in registration
        // order.
        tasks.add(taskType.cast(task));
        String simpleName = getClass().getSimpleName();
        String taskSimpleName = task.getClass().getSimpleName();
        String logMessage = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append(simpleName)
                        .append(" register:")
                        .append(taskSimpleName));
        ToolsLog.info(LogTag2.TAG, "EPSyncTask", logMessage);
    }
}
