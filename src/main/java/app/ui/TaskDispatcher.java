/*
 * Holds per-type lists of pending and running boot tasks and runs them for the triggers. A trigger
 * calls prioritize and takeNext, which move the head task from pending to running, and a worker
 * then calls execute, which asks every store's policy whether to run it and afterwards removes it
 * from running. The pendingTasks map doubles as the lock for pending changes and is taken before
 * runningTasks where both are held. Every TaskType used needs a list in both maps, since lookups
 * dereference the result directly.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.wrapper.IBootFinishTaskConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskDispatcher {
    public static final ConcurrentHashMap<String, TaskType> nameToType = new ConcurrentHashMap<>();
    /**
     * Handed to each task's run; set it before execute is called.
     */
    public Context context;
    public final Map<TaskType, List<Request>> pendingTasks = new ConcurrentHashMap<>();
    /**
     * execute runs only tasks still listed here, so a task must pass through takeNext first.
     */
    public final Map<TaskType, List<Request>> runningTasks = new ConcurrentHashMap<>();

    // Moves tasks named in the boot-finish config to the front (or, for the low group, the end) of the list.
    public static boolean sortByConfig(List list) {
        // With no config the list stays as is and false is returned. Each key joins only the first
        // group naming it, checked ultra-high, high, medium, low.
        IBootFinishTaskConfig config = Scheduler.settings().bootFinishConfig();
        boolean sorted = false;
        if (config != null) {
            ArrayList medium = new ArrayList();
            ArrayList ultraHigh = new ArrayList();
            ArrayList high = new ArrayList();
            ArrayList low = new ArrayList();
            for (Object item : list) {
                String key = ((Request) item).key();
                if (config.ultraHighKeys().contains(key)) {
                    ultraHigh.add(item);
                } else if (config.highKeys().contains(key)) {
                    high.add(item);
                } else if (config.mediumKeys().contains(key)) {
                    medium.add(item);
                } else if (config.lowKeys().contains(key)) {
                    low.add(item);
                }
            }
            // Groups move in rising rank, each in front of the last, ending ultra-high, high,
            // medium, the rest, low; for [A,B,C,D] with D ultra-high, B medium and A low this
            // gives [D,B,C,A]. sorted becomes true whenever a group's key set is non-empty, even
            // if nothing matched.
            if (!config.mediumKeys().isEmpty()) {
                list.removeAll(medium);
                list.addAll(0, medium);
                sorted = true;
            }
            if (!config.highKeys().isEmpty()) {
                list.removeAll(high);
                list.addAll(0, high);
                sorted = true;
            }
            if (!config.ultraHighKeys().isEmpty()) {
                list.removeAll(ultraHigh);
                list.addAll(0, ultraHigh);
                sorted = true;
            }
            if (!config.lowKeys().isEmpty()) {
                list.removeAll(low);
                list.addAll(low);
                sorted = true;
            }
        }
        return sorted;
    }

    /**
     * Moves priority 2 tasks to the front and priority 0 tasks to the end, keeping relative order
     * within each group; for [a1,b2,c0,d2] it yields [b2,d2,a1,c0].
     */
    public final boolean prioritize(TaskType type) {
        Object lock = pendingTasks;
        synchronized (lock) {
            if (pendingTasks.get(type).isEmpty()) {
                return false;
            }
            boolean changed = false;
            List<Request> items = pendingTasks.get(type);
            ArrayList ultraHigh = new ArrayList();
            ArrayList low = new ArrayList();
            for (Request item : items) {
                if (item instanceof BaseTask) {
                    int priority = ((BaseTask) item).priority();
                    if (priority == 2) {
                        ultraHigh.add(item);
                    } else if (priority == 0) {
                        low.add(item);
                    }
                }
            }
            if (!ultraHigh.isEmpty()) {
                items.removeAll(ultraHigh);
                items.addAll(0, ultraHigh);
                changed = true;
            }
            if (!low.isEmpty()) {
                items.removeAll(low);
                items.addAll(low);
                changed = true;
            }
            if (type == TaskType.BOOT_FINISH) {
                // sortByConfig is evaluated first so the || never skips it.
                changed = sortByConfig(items) || changed;
            }
            return changed;
        }
    }

    public final boolean hasPending(TaskType type) {
        return !pendingTasks.get(type).isEmpty();
    }

    /**
     * Ticks only the first ScheduledTask in the IDLE list and reports true; false when the list is
     * empty or holds none.
     */
    public final boolean tickIdleTask() {
        Object lock = pendingTasks;
        synchronized (lock) {
            if (pendingTasks.get(TaskType.IDLE).isEmpty()) {
                return false;
            }
            for (Request request : pendingTasks.get(TaskType.IDLE)) {
                if (request instanceof ScheduledTask) {
                    ((ScheduledTask) request).tick();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns null when nothing is pending. The task joins the running list for the type its
     * resolver gives, which may differ from the requested type, and only if that list exists.
     */
    public final BootTask takeNext(TaskType type) {
        Object lock = pendingTasks;
        synchronized (lock) {
            if (pendingTasks.get(type).isEmpty()) {
                return null;
            }
            List<Request> list = pendingTasks.get(type);
            BootTask task = (BootTask) (list != null ? list.remove(0) : null);
            Object runningLock = runningTasks;
            synchronized (runningLock) {
                List<Request> running = runningTasks.get(TaskTypeResolver.resolve(task));
                if (running != null) {
                    running.add(task);
                }
                return task;
            }
        }
    }

    public final void execute(BootTask task) {
        // Locking the task serializes concurrent execute calls for it, and once it has left
        // running a later call returns at the contains check.
        synchronized (task) {
            TaskType type = TaskTypeResolver.resolve(task);
            List<Request> runningList = runningTasks.get(type);
            if (!runningList.contains(task)) {
                return;
            }
            // A store that suspends or discards the task keeps it from running now.
            boolean shouldRun = true;
            // Every store records the task under its policy's mode, even after another store has
            // blocked it; one Discard or Suspend stops the run, and a null mode counts as neither.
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
                task.run(context);
                // Follow-up requests are queued and flushed after the task runs, before onEnd.
                List<Request> handles = task.finalizedBy();
                if (handles != null) {
                    ABSettingsTaskQueue queue = new ABSettingsTaskQueue();
                    for (Request request : handles) {
                        queue.add(request);
                    }
                    queue.flush();
                }
                TaskMonitor monitor2 = Scheduler.monitor;
                if (monitor2 != null) {
                    monitor2.onEnd(task);
                }
            }
            // Removed whether it ran or was held, so a held task is not run again through execute.
            synchronized (runningTasks) {
                runningTasks.get(type).remove(task);
            }
        }
    }
}
