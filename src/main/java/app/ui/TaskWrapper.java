/*
 * Wraps a MiloTask9 so it can be queued and timed. run adds trace markers around runTask, which
 * notifies the listener, runs the task, measures wait and cost times and, when a debug listener is
 * installed, emits a TaskEvent2. compareTo orders wrappers by priority and then by submit time.
 * submitTime and taskId are never assigned in this class, so they hold whatever the submitter set,
 * or 0.
 */
package app.ui;

/** Task wrapper that tracks execution timing and implements Comparable for priority ordering. */
public final class TaskWrapper implements Runnable, Comparable<TaskWrapper> {
    public final MiloTask9 task;
    public final TaskListener listener;
    public long submitTime;
    public long taskId;
    public long executeStartTime;
    public long executeCostTime;

    public TaskWrapper(MiloTask9 task, TaskListener listener) {
        this.task = task;
        this.listener = listener;
    }

    /** Core execution: notify start -> run task -> notify end with timing metrics. */
    public final void runTask() {
        // onTaskStart runs before the start timestamp, so its time counts toward waitTime and not
        // costTime.
        listener.onTaskStart(this);
        executeStartTime = System.currentTimeMillis();
        // If task.run throws, costTime, the event and onTaskEnd are all skipped, and run's
        // exception filter decides whether to rethrow.
        task.run();
        executeCostTime = System.currentTimeMillis() - executeStartTime;
        String msg = "taskName: " + task.name + "， taskId： " + taskId + ", waitTime: " + (executeStartTime - submitTime) + ", costTime: " + executeCostTime;

        TaskEventListener taskEventListener = DebugSwitch2.taskEventListener;
        if (taskEventListener != null) {
            TaskEvent2 taskEvent2 = new TaskEvent2();
            taskEvent2.name = task.name;
            taskEvent2.waitTime = executeStartTime - submitTime;
            taskEvent2.costTime = executeCostTime;
            taskEvent2.priority = task.priority.getPriority();
            if (!task.dependencyNames.isEmpty()) {
                StringBuilder scene = new StringBuilder();
                // Example: dependencies a and b give scene "a,b," with a trailing comma; with no
                // dependencies, scene stays unset.
                for (String dep : task.dependencyNames) {
                    scene.append(dep).append(',');
                }
                taskEvent2.scene = scene.toString();
            }
            taskEventListener.onEvent(taskEvent2);
        }
        listener.onTaskEnd(this);
    }

    /** Priority comparison for the queue — higher priority and earlier submit time win. */
    @Override
    public final int compareTo(TaskWrapper other) {
        // A null argument compares as smaller, so this wrapper is placed after it.
        if (other == null) {
            return 1;
        } else if (task.priority.getPriority() == other.task.priority.getPriority()) {
            // Example: equal priorities with submit times 100 and 250 give -150, so the earlier
            // submission sorts first.
            return (int) (submitTime - other.submitTime);
        } else {
            // Example: priority 5 against 3 gives 3 - 5 = -2, so the higher priority sorts first.
            return other.task.priority.getPriority() - task.priority.getPriority();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("WrapperMiloTask@b5c6.run");

        try {
            this.runTask();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("WrapperMiloTask@b5c6.run");
    }

    @Override
    public final String toString() {
        return "taskName: " + task.name + ", resType: " + task.resourceType + ", priority: " + task.priority.getPriority() + ", schedulerType: " + task.schedulerType + ", submitTime: " + submitTime + ", taskid: " + taskId + ", dependenciesTaskId: " + task.dependenciesTaskId + ", executeStartTime: " + executeStartTime + ", executeCostTime: " + executeCostTime;
    }
}
