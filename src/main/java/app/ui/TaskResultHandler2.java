/*
 * Receiver for task results: accept reports whether it took a task, and onError receives failures.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Task;

public abstract interface TaskResultHandler2 {
    public abstract boolean accept(Task task);

    public abstract void onError(TaskFailedException exception);
}
