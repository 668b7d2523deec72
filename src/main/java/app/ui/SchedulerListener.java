/*
 * Receives scheduler events for app visibility and task start, finish and queueing.
 */
package app.ui;

import java.util.List;

public interface SchedulerListener {
    void onBackground();

    void onForeground();

    void onTaskFinish(SchedulableTask task);

    void onTaskStart(SchedulableTask task);

    void onTasksQueued(List<? extends SchedulableTask> tasks);
}
