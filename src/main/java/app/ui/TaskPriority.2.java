package app.ui;

/**
 * Carries a fixed integer priority; the subclasses shown use 2, 1 and -1.
 */
public abstract class TaskPriority {
    public final int priority;

    public TaskPriority(int priority) {
        this.priority = priority;
    }
}
