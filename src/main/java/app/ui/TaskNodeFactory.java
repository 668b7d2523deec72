/*
 * Turns raw TaskInfo trees into BaseIncentiveTask trees and converts between integer status codes
 * and TaskStatus. Decoding maps codes 0 to 5 and returns null for others. Encoding folds several
 * statuses onto shared codes, so a round trip may not return the original status.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;

import java.util.List;

public final class TaskNodeFactory {
    /**
     * Returns null for status code 0, and a child with code 0 is dropped together with its whole
     * subtree. A code outside 1 to 5 builds the node but keeps its default status. Each kept child
     * is appended in order and linked back through parent.
     */
    public static final BaseIncentiveTask buildTaskNode(TaskInfo taskInfo) {
        if (taskInfo.taskStatus == 0) {
            return null;
        }
        BaseIncentiveTask incentiveNode = new BaseIncentiveTask(taskInfo);
        TaskStatus taskStatus = statusFromCode(taskInfo.taskStatus);
        if (taskStatus != null) {
            incentiveNode.setStatusSilently(taskStatus);
        }
        for (Object taskNode : taskInfo.subTasks) {
            IncentiveTask incentiveNode2 = buildTaskNode((TaskInfo) taskNode);
            if (incentiveNode2 != null) {
                ((List) incentiveNode.subTasks).add(incentiveNode2);
                incentiveNode2.parent = incentiveNode;
            }
        }
        return incentiveNode;
    }

    /**
     * Code 0 gives TASK_UNKNOWN, and any other code outside 1 to 5, such as 9, gives null.
     */
    public static final TaskStatus statusFromCode(int i) {
        switch (i) {
            case 1:
                return TaskStatus.TASK_ENTER;
            case 2:
                return TaskStatus.TASK_IN_PROGRESS;
            case 3:
                return TaskStatus.TASK_TO_REWARD;
            case 4:
                return TaskStatus.TASK_EXIT;
            case 5:
                return TaskStatus.TASK_EXPIRED;
            default:
                return i != 0 ? null : TaskStatus.TASK_UNKNOWN;
        }
    }

    /**
     * TASK_COMPLETED and TASK_TO_REWARD both encode to 3, and TASK_EXIT and TASK_REWARDED both
     * encode to 4. So TASK_COMPLETED decodes back as TASK_TO_REWARD. Every other status, including
     * TASK_UNKNOWN, encodes to 0, and a null argument makes the switch throw.
     */
    public static final int statusToCode(TaskStatus taskStatus) {
        switch (taskStatus) {
            case TASK_ENTER:
                return 1;
            case TASK_IN_PROGRESS:
                return 2;
            case TASK_COMPLETED:
            case TASK_TO_REWARD:
                return 3;
            case TASK_EXIT:
            case TASK_REWARDED:
                return 4;
            case TASK_EXPIRED:
                return 5;
            default:
                return 0;
        }
    }
}
