/*
 * Options for a submitted task: a payload, a repeat flag, a priority flag and an executor, of
 * which only the executor can be changed later; the no-arg constructor leaves all of them null or
 * false.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class TaskConfig {
    public ExecutorService executor;
    public final boolean highPriority;
    public final Object payload;
    public final boolean repeatable;

    public TaskConfig() {
        this(null, false, false, null);
    }

    public TaskConfig(Object obj, boolean repeatable, boolean z, ExecutorService executorService) {
        this.payload = obj;
        this.repeatable = repeatable;
        this.highPriority = z;
        this.executor = executorService;
    }
}
