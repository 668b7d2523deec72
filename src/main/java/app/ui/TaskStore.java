/*
 * Records, for one policy, which tasks ran, were discarded or were suspended, plus callback lists
 * for the normal and suspended cases. Each method here locks the store itself. Suspended entries
 * keep the whole request so collect can replay them, while normal and discarded entries keep only
 * the key.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskStore implements TaskCollector {
    public final List<TaskInfo> normalCallbacks = new ArrayList<>();
    public final List<TaskEntry> normalTasks = new ArrayList<>();
    /**
     * The policy dispatchers consult to pick which list a task joins.
     */
    public final TaskPolicy policy;
    public final List<TaskEntry> discardTasks = new ArrayList<>();
    public final List<TaskInfo> discardCallbacks = new ArrayList<>();
    public final List<TaskEntry> suspendTasks = new ArrayList<>();
    public final List<TaskInfo> suspendCallbacks = new ArrayList<>();

    public TaskStore(TaskPolicy policy) {
        this.policy = policy;
    }

    /**
     * Null requests are ignored.
     */
    public final void addNormal(Request request) {
        if (request != null) {
            synchronized (this) {
                String key = request.key();
                // return value unused
                request.triggerType();
                normalTasks.add(new TaskEntry(key));
            }
        }
    }

    public final void addNormalCallback(TaskInfo callback) {
        synchronized (this) {
            normalCallbacks.add(callback);
        }
    }

    public final void addSuspend(Request request) {
        if (request != null) {
            synchronized (this) {
                suspendTasks.add(new TaskEntry(request));
            }
        }
    }

    public final void addSuspendCallback(TaskInfo callback) {
        synchronized (this) {
            suspendCallbacks.add(callback);
        }
    }

    public final void addDiscard(Request request) {
        if (request != null) {
            synchronized (this) {
                String key = request.key();
                // return value unused
                request.triggerType();
                discardTasks.add(new TaskEntry(key));
            }
        }
    }

    /**
     * Returns a copy taken under the lock, so callers may iterate while tasks are still being
     * added.
     */
    public final List<TaskEntry> tasksFor(TaskRunMode mode) {
        synchronized (this) {
            switch (mode) {
                case Normal:
                    return new ArrayList<>(normalTasks);
                case Discard:
                    return new ArrayList<>(discardTasks);
                case Suspend:
                    return new ArrayList<>(suspendTasks);
                default:
                    return Collections.emptyList();
            }
        }
    }

    @Override
    public final ABSettingsTaskQueue collect(TaskRunMode mode) {
        // Only Suspend yields entries; any other mode gives an empty queue.
        ABSettingsTaskQueue list = new ABSettingsTaskQueue();
        synchronized (this) {
            switch (mode) {
                case Suspend:
                    for (TaskEntry task : suspendTasks) {
                        // Uses the request kept by addSuspend.
                        list.add(task.request);
                    }
                    break;
                default:
                    break;
            }
            return list;
        }
    }
}
