/*
 * Factory for a task; runPoint skips the task when this returns null.
 */
package app.ui;

public interface TaskProvider {
    ExecutionOwner generate();
}
