/*
 * Looks up incentive tasks by type in whichever task list is active. getTaskList chooses the
 * source from LiveIncentiveTaskNewArchSettings: when enabled, it copies each task's data out of
 * TaskManagerV2.taskList. Otherwise it asks ICoinIncentiveService for its list. Both find methods
 * scan that list and return the first match or null.
 */
package app.ui;

import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskNewArchSettings;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskLookupUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the first task with type 40241, or null when none matches or the list is empty.
     */
    public static TaskInfo findCoinTask() {
        final Iterator<TaskInfo> iterator = getTaskList().iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((TaskInfo)next).taskType != 40241);
        return (TaskInfo)next;
    }

    /**
     * Same scan as findCoinTask, but matches type 40240.
     */
    public static TaskInfo findRechargeTask() {
        final Iterator<TaskInfo> iterator = getTaskList().iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((TaskInfo)next).taskType != 40240);
        return (TaskInfo)next;
    }

    public static ArrayList getTaskList() {
        final ArrayList list;
        if (LiveIncentiveTaskNewArchSettings.INSTANCE.isEnable()) {
            // A new list is built on each call, so later changes to TaskManagerV2.taskList don't
            // show up in it.
            list = new ArrayList();
            for (final IncentiveTask taskIncentive : TaskManagerV2.taskList) {
                list.add(taskIncentive.data);
            }
        } else {
            final ICoinIncentiveService coinIncentiveService = ServiceLocator.getService(ICoinIncentiveService.class);
            // In this branch the service's own list is returned as is, without copying.
            list = coinIncentiveService.getTaskInfoList();
        }
        return list;
    }
}
