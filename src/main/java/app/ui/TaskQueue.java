/*
 * Per-type queues of typed tasks that are run in place and removed only after runTask finishes.
 * addTask appends, peek returns the head without removing it, and runTask asks every store's
 * policy before running the task with the shared context. Every type used needs a list in queues
 * beforehand, since lookups dereference it directly.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskQueue {
    public Context context;
    /**
     * A plain HashMap, so access goes through its own lock; hasTasks alone reads without it.
     */
    public final Map<LegoLambdaTaskType, List<TypedTask>> queues = new HashMap<>();

    public final void addTask(LegoLambdaTaskType type, TypedTask task) {
        synchronized (queues) {
            queues.get(type).add(task);
        }
    }

    public final boolean hasTasks(LegoLambdaTaskType type) {
        return !queues.get(type).isEmpty();
    }

    /**
     * Returns the same head until runTask removes it, or null when empty.
     */
    public final TypedTask peek(LegoLambdaTaskType type) {
        synchronized (queues) {
            if (queues.get(type).isEmpty()) {
                return null;
            }
            return queues.get(type).get(0);
        }
    }

    public final void runTask(TypedTask task, boolean allowOverride) {
        // Locking the task serializes runs of it, and the contains check makes a run after removal
        // a no-op.
        synchronized (task) {
            if (!queues.get(task.type()).contains(task)) {
                return;
            }
            // A store that suspends or discards the task keeps it from running now.
            boolean shouldRun = true;
            // Every store records the task, and any Discard or Suspend stops the run.
            for (TaskStore store : Scheduler.stores.values()) {
                TaskRunMode mode = store.policy.modeOf(task);
                if (mode != null) {
                    switch (mode) {
                        case Normal:
                            store.addNormal(task);
                            break;
                        case Discard:
                            store.addDiscard(task);
                            shouldRun = false;
                            break;
                        case Suspend:
                            store.addSuspend(task);
                            shouldRun = false;
                            break;
                        default:
                            break;
                    }
                }
            }
            if (shouldRun) {
                TaskMonitor monitor = Scheduler.monitor;
                if (monitor != null) {
                    monitor.onStart(task);
                }
                task.runWithContext(context, allowOverride);
                TaskMonitor monitor2 = Scheduler.monitor;
                if (monitor2 != null) {
                    monitor2.onEnd(task);
                }
            }
            synchronized (queues) {
                // Held tasks are removed too, so they leave the queue without running.
                queues.get(task.type()).remove(task);
            }
        }
    }
}
