/*
 * Completes a pending wait for one node's output. accept gives a matching, error-free output to
 * the collector and returns true, while onError passes a TaskFailedException to the collector.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Task;

public final class TaskOutputListener implements TaskResultHandler2 {
    public final long taskId;
    public final ValueErrorCollector<Task.Output> collector;

    public TaskOutputListener(long taskId, CancellableContinuation3 continuation) {
        this.taskId = taskId;
        this.collector = continuation;
    }

    @Override
    public final boolean accept(Task task) {
        // A matching task whose output has an error returns false here, so accept does not deliver
        // it.
        if (task.node.getId() == this.taskId) {
            Task.Output output = task.output;
            if (output.error == null) {
                this.collector.acceptValue(output);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onError(TaskFailedException exception) {
        this.collector.acceptError(exception);
    }
}
