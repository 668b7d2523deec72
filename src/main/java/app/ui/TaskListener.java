package app.ui;

/** Listener for task lifecycle callbacks (start, end). */
public interface TaskListener {
    /**
     * Called before start time is taken; onTaskEnd only after task.run returns normally.
     */
    void onTaskStart(TaskWrapper task);

    void onTaskEnd(TaskWrapper task);
}
