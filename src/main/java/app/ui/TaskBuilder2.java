/*
 * Converts a server TaskInfo tree into IncentiveTask nodes, mapping numeric status codes to
 * TaskStatus10 and linking each built child to its parent.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;

import java.util.List;

public final class TaskBuilder2 {
    /**
     * Codes 4 and 5 both map to TASK_EXIT and 0 maps to TASK_UNKNOWN, while any code outside 0 to
     * 5 yields null.
     */
    public static TaskStatus10 toTaskStatus(int i) {
        return i != 5 ? i != 4 ? i != 3 ? i != 2 ? i != 1 ? i != 0 ? null : TaskStatus10.TASK_UNKNOWN : TaskStatus10.TASK_ENTER : TaskStatus10.TASK_IN_PROGRESS : TaskStatus10.TASK_TO_REWARD : TaskStatus10.TASK_EXIT : TaskStatus10.TASK_EXIT;
    }

    public static TaskInfoItem buildTask(TaskInfo taskInfo) {
        // A status of 0 drops the task together with its whole subtree; when the task is a child,
        // the parent simply skips it.
        if (taskInfo.taskStatus == 0) {
            return null;
        }
        TaskInfoItem taskInfoItem2 = new TaskInfoItem(taskInfo);
        TaskStatus10 taskStatus = toTaskStatus(taskInfo.taskStatus);
        if (taskStatus != null) {
            // The delay report receives both the raw code and its mapped status before the status
            // fields are set.
            TaskInfoItem.reportCoinRewardDelay(((TaskInfo) taskInfoItem2.data).taskStatus, taskStatus);
            taskInfoItem2.status = taskStatus;
            taskInfoItem2.setTaskStatusCode(taskStatus);
        }
        if (taskInfoItem2.getTaskType() == 4) {
            Logger26.log("CoinIncentiveTask", taskInfoItem2.taskId.length() > 0 ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("daily task father/son task, task id = ").append(taskInfoItem2.taskId)) : "daily task grandson task");
        }
        // Children are built recursively in list order, and each non-null result is appended and
        // given this item as parent.
        for (TaskInfo taskInfo2 : taskInfo.subTasks) {
            IncentiveTask buildTask = buildTask(taskInfo2);
            if (buildTask != null) {
                ((List) taskInfoItem2.subTasks).add(buildTask);
                buildTask.parent = taskInfoItem2;
            }
        }
        return taskInfoItem2;
    }
}
