/*
 * Exception for a failed task that keeps the task and uses its output error as the cause. For
 * example, task 7 on node 3 failing with "boom" reads "Task 7 failed for node 3 because boom";
 * with no error the message ends "because null".
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Task;

public final class TaskFailedException extends Exception {
    public final Task task;

    public TaskFailedException(Task task) {
        super("Task " + task.taskId + " failed for node " + task.node.getId() + " because " + (task.output.error != null ? task.output.error.getMessage() : null), task.output.error);
        this.task = task;
    }

    public final Task getTask() {
        return this.task;
    }
}
