/*
 * Scheduler listener that connects scheduler events to tasks and to the main thread. Background,
 * foreground and queued-task events each post a runnable to the main thread through the scheduler.
 * Start and finish events act directly on the task.
 */
package app.ui;

import Y.ARunnableS112S0100000_27;
import Y.ARunnableS81S0200000_15;

import java.util.List;

public final class SchedulerCallbacks
implements SchedulerListener {
    public final TaskScheduler7 scheduler;

    public SchedulerCallbacks(TaskScheduler7 taskScheduler7) {
        this.scheduler = taskScheduler7;
    }

    @Override
    public void onBackground() {
        TaskScheduler7 taskScheduler7 = this.scheduler;
        taskScheduler7.postToMainThread(new ARunnableS112S0100000_27(taskScheduler7, 55));
    }

    @Override
    public void onForeground() {
        TaskScheduler7 taskScheduler7 = this.scheduler;
        taskScheduler7.postToMainThread(new ARunnableS112S0100000_27(taskScheduler7, 56));
    }

    @Override
    public void onTaskFinish(SchedulableTask schedulableTask) {
        // finish notifies and drops completion listeners, unregisters the task and marks it DONE.
        schedulableTask.finish();
    }

    @Override
    public void onTaskStart(SchedulableTask schedulableTask) {
        // Locks on the task, the same monitor its synchronized methods use, so the state and start
        // time change together with respect to finish and the listener methods.
        synchronized (schedulableTask) {
            schedulableTask.state = TaskState2.RUNNING;
            schedulableTask.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onTasksQueued(List<? extends SchedulableTask> list) {
        TaskScheduler7 taskScheduler7 = this.scheduler;
        taskScheduler7.postToMainThread(new ARunnableS81S0200000_15(list, taskScheduler7, 6));
    }
}
