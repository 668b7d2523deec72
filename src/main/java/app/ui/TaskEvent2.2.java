/*
 * Records one task's outcome: its key, final state, duration, optional error and error code, and
 * the preload and cache flags read by TaskMonitorReporter.
 */
package app.ui;

/**
 * Outcome and measurable metadata for one task.
 */
public final class TaskEvent2 {
    public long duration;
    public final TaskState4 state;
    public final Throwable error;
    public final Integer errorCode;
    public boolean hitPreload;
    /**
     * Left mutable so StorySocialEventPrepareTask.createResult can overwrite it after
     * construction.
     */
    public boolean preload;
    public final int hitKevaCache;
    public TaskKey2 task;

    /**
     * Only bits 4 through 128 are tested, so task and state are always taken as given. For
     * example, defaults = 12 (4 | 8) zeroes duration and nulls error while keeping the rest.
     */
    public TaskEvent2(TaskKey2 task, TaskState4 state, long duration, Throwable error, Integer errorCode, boolean hitPreload, boolean preload, int hitKevaCache, int defaults) {
        // each set bit of defaults replaces the matching optional argument with its default value
        duration = (defaults & 4) != 0 ? 0L : duration;
        error = (defaults & 8) != 0 ? null : error;
        errorCode = (defaults & 16) != 0 ? null : errorCode;
        boolean resolvedHitPreload = (defaults & 32) != 0 ? false : hitPreload;
        preload = (defaults & 64) != 0 ? false : preload;
        hitKevaCache = (defaults & 128) != 0 ? 0 : hitKevaCache;
        this.task = task;
        this.state = state;
        this.duration = duration;
        this.error = error;
        this.errorCode = errorCode;
        this.hitPreload = resolvedHitPreload;
        this.preload = preload;
        this.hitKevaCache = hitKevaCache;
    }
}
