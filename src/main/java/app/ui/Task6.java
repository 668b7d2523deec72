/*
 * Contract for a task graph node: each task links to a next task and an end task, holds subtasks,
 * reports status, weight and progress weight, and can run, reset or cancel.
 */
package app.ui;

public interface Task6 extends Cancellable2 {
    void attachSubTask(Task6 task);

    void cancelTask();

    void detachSubTask(Task6 task);

    float getWeight();

    int getProgressWeight();

    TaskStatus2 getStatus();

    boolean handleResult(TaskContext context);

    boolean isDone();

    boolean isPreTask();

    boolean isRunnable();

    void reset();

    void runTask(TaskContext context, TaskSuccess success);

    void setEndTask(EndTask endTask);

    void setNextTask(Task6 task);

    Iterable<Task6> getSubTasks();

    EndTask getParentTask();

    String getTaskName();

    void removeSubTask(Task6 subTask);
}
