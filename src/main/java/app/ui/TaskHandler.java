/*
 * Callback run for a scheduled task, receiving its context and a TaskInfo2 built from the task.
 */
package app.ui;

public interface TaskHandler {
    void handle(ExecutionContext context, TaskInfo2 info);
}
