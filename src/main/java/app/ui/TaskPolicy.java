/*
 * Per-scene rule giving the run mode stores apply to each task.
 */
package app.ui;

public interface TaskPolicy {
    String scene();
    TaskRunMode defaultMode();
    TaskRunMode modeOf(Request task);
}
