/*
 * Declares five scheduler hooks: task notification, a timeout, progress and delay resolution, and
 * ordering of two task infos.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;

import java.util.List;

public interface TaskScheduler4 {
    void notifyTasks(List<? extends AbstractTask2<TaskInput, AbsTaskOutput>> list);

    long getTimeoutMillis();

    Integer resolveProgress(float f, int i, int i2);

    Long resolveDelay(long j);

    int compareTasks(CreationAsyncTaskInfo creationAsyncTaskInfo, CreationAsyncTaskInfo creationAsyncTaskInfo2);
}
