package app.ui;

/**
 * Receives playbook task callbacks.
 */
public interface TaskActionListener {
    /**
     * Start and end arrive as separate calls, each carrying the task itself.
     */
    void onTaskStarted(PlaybookTask playbookTask);

    void onTaskEnded(PlaybookTask playbookTask);
}
