/*
 * Task provider around one ready-made task; every generate call returns that same instance, never
 * a new one.
 */
package app.ui;

public final class TaskInstanceProvider implements TaskProvider {
    public final ExecutionOwner task;

    public TaskInstanceProvider(ExecutionOwner executionOwner) {
        this.task = executionOwner;
    }

    @Override // X.TaskProvider
    public final ExecutionOwner generate() {
        return this.task;
    }
}
