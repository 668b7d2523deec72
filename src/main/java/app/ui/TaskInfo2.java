/*
 * Immutable description of a task that is handed to TaskHandler.handle.
 */
package app.ui;

public final class TaskInfo2 {
    public final String group;
    public final String name;
    public final String taskId;
    public final TaskPriority7 priority;
    public final ExecutionOwner owner;

    /**
     * In the parameter order, priority comes before taskId, unlike the field order.
     */
    public TaskInfo2(String group, String name, TaskPriority7 priority, String taskId, ExecutionOwner owner) {
        this.group = group;
        this.name = name;
        this.taskId = taskId;
        this.priority = priority;
        this.owner = owner;
    }
}
