/*
 * Builds task status and task type payloads for entrance and effect analytics events and sends
 * them, in two parallel variants. One reads next-day tasks from an IncentiveTaskManager and
 * matches them by taskType; the other reads static lookups on CoinIncentiveTaskManager and matches
 * by taskName. Status builders pick one representative status per task category, turn it into a
 * short label with statusToString and store it under fixed keys. Builders catch any Throwable and
 * return an empty object or empty string, so each report method still sends its event.
 */
package app.ui

import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.mt.protector.impl.collections.ListProtector

import org.json.JSONArray
import org.json.JSONObject

object TaskStatusReporter {

    const val STATUS_NONE = 0

    /**
     * putOpt skips null values and each key is set only when its task and status are found, so
     * missing categories are absent rather than null; any throw, such as a data cast that is not
     * TaskInfo, discards the partial result for an empty object.
     */
    fun buildTaskStatusJson(manager: IncentiveTaskManager): JSONObject {
        return try {
            val result = JSONObject()
            findWatchStatus(manager)?.let { status ->
                result.putOpt("watch", statusToString(status))
            }
            // Task types 2 and 3 use the task's own status, while watch, daily and large gifts
            // come from their sub-tasks through the find methods.
            manager.getNextDayTasks()
                .firstOrNull { (it.data as TaskInfo).taskType == 2 }
                ?.let { task ->
                    task.getStatus()?.let { status ->
                        result.putOpt("first_gift_basic", statusToString(status))
                    }
                }
            manager.getNextDayTasks()
                .firstOrNull { (it.data as TaskInfo).taskType == 3 }
                ?.let { task ->
                    task.getStatus()?.let { status ->
                        result.putOpt("first_gift_limited", statusToString(status))
                    }
                }
            findDailyGiftStatus(manager)?.let { status ->
                result.putOpt("daily_gift", statusToString(status))
            }
            findLargeGiftStatus(manager)?.let { status ->
                result.putOpt("large_gift", statusToString(status))
            }
            result
        } catch (e: Throwable) {
            JSONObject()
        }
    }

    /**
     * Same keys as buildTaskStatusJson, but the two first-gift entries are found by taskName
     * instead of taskType.
     */
    fun buildCoinTaskStatusJson(manager: CoinIncentiveTaskManager): JSONObject {
        return try {
            val result = JSONObject()
            CoinIncentiveTaskManager.findWatchStatus()?.let { status ->
                result.putOpt("watch", statusToString(status))
            }
            CoinIncentiveTaskManager.getTasks()
                .firstOrNull { it.taskName == "basic_gift" }
                ?.let { task ->
                    task.getStatus()?.let { status ->
                        result.putOpt("first_gift_basic", statusToString(status))
                    }
                }
            CoinIncentiveTaskManager.getTasks()
                .firstOrNull { it.taskName == "time_limited_gift" }
                ?.let { task ->
                    task.getStatus()?.let { status ->
                        result.putOpt("first_gift_limited", statusToString(status))
                    }
                }
            CoinIncentiveTaskManager.findDailyGiftStatus()?.let { status ->
                result.putOpt("daily_gift", statusToString(status))
            }
            CoinIncentiveTaskManager.findLargeGiftStatus()?.let { status ->
                result.putOpt("large_gift", statusToString(status))
            }
            result
        } catch (e: Throwable) {
            JSONObject()
        }
    }

    /**
     * Task types keep list order, so types 1, 2 and 4 give [1,2,4]; an empty list gives [] and any
     * failure an empty string.
     */
    fun buildTaskTypeJson(manager: IncentiveTaskManager): String {
        return try {
            JSONArray(
                manager.getNextDayTasks().map { task -> (task.data as TaskInfo).taskType }
            ).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    fun buildCoinTaskTypeJson(manager: CoinIncentiveTaskManager): String {
        return try {
            JSONArray(
                CoinIncentiveTaskManager.getTasks().map { task -> (task.data as TaskInfo).taskType }
            ).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Unlike the large-gift and watch lookups, this descends two levels: the first group of the
     * type-4 task, then that group's active sub-tasks.
     */
    fun findDailyGiftStatus(manager: IncentiveTaskManager): TaskStatus? {
        val dailyTask = manager.getNextDayTasks()
            .firstOrNull { (it.data as TaskInfo).taskType == 4 }
            ?: return null
        val groups = dailyTask.subTasks ?: return null
        // Daily gift sub-tasks live under the first group
        val firstGroup = ListProtector.get(groups, 0) as TaskNode? ?: return null
        // Returns the first active sub-task status that is not TASK_EXIT; if every active sub-task
        // exited, or none is active, the result is TASK_EXIT, which statusToString reports as
        // claimed.
        for (subTask in firstGroup.subTasks.filter { it.getActive() }) {
            if (subTask.getStatus() != TaskStatus.TASK_EXIT) {
                return subTask.getStatus()
            }
        }
        return TaskStatus.TASK_EXIT
    }

    /**
     * Same scan as findDailyGiftStatus, but directly over the active sub-tasks of the type-5 task.
     */
    fun findLargeGiftStatus(manager: IncentiveTaskManager): TaskStatus? {
        val largeTask = manager.getNextDayTasks()
            .firstOrNull { (it.data as TaskInfo).taskType == 5 }
            ?: return null
        val subTasks = largeTask.subTasks ?: return null
        for (subTask in subTasks.filter { it.getActive() }) {
            if (subTask.getStatus() != TaskStatus.TASK_EXIT) {
                return subTask.getStatus()
            }
        }
        return TaskStatus.TASK_EXIT
    }

    /**
     * Same scan as findLargeGiftStatus, applied to the type-1 task.
     */
    fun findWatchStatus(manager: IncentiveTaskManager): TaskStatus? {
        val watchTask = manager.getNextDayTasks()
            .firstOrNull { (it.data as TaskInfo).taskType == 1 }
            ?: return null
        val subTasks = watchTask.subTasks ?: return null
        for (subTask in subTasks.filter { it.getActive() }) {
            if (subTask.getStatus() != TaskStatus.TASK_EXIT) {
                return subTask.getStatus()
            }
        }
        return TaskStatus.TASK_EXIT
    }

    /**
     * The when has no else branch, so a new TaskStatus constant fails to compile until it gets a
     * label here; TASK_UNKNOWN is reported as claimed.
     */
    fun statusToString(status: TaskStatus): String {
        return when (status) {
            TaskStatus.TASK_UNKNOWN,
            TaskStatus.TASK_EXIT,
            TaskStatus.TASK_REWARDED -> "claimed"

            TaskStatus.TASK_ENTER,
            TaskStatus.TASK_IN_PROGRESS -> "started"

            TaskStatus.TASK_TO_REWARD,
            TaskStatus.TASK_COMPLETED -> "completed"

            TaskStatus.TASK_EXPIRED -> "expired"
        }
    }

    /**
     * putValue takes the value first and the key second; is_first_show goes out as 1 or 0, and
     * IncentiveTaskReporter is called only after this event is sent.
     */
    fun reportEntranceShow(manager: IncentiveTaskManager, isFirstShow: Boolean) {
        val event = createEvent("incentive_entrance_show")
        event.setChannelGlobals()
        event.putValue("liveroom_widget", "entrance_position")
        event.putValue(
            if (isFirstShow) 1 else 0,
            "is_first_show"
        )
        event.putValue(
            buildTaskStatusJson(manager).toJsonString(),
            "task_status_info"
        )
        event.putValue(buildTaskTypeJson(manager), "task_list")
        event.send()
        IncentiveTaskReporter.reportEntranceShow(isFirstShow)
    }

    fun reportCoinEntranceShow(manager: CoinIncentiveTaskManager?, isFirstShow: Boolean) {
        // A null manager sends nothing, and the IncentiveTaskReporter call is skipped as well.
        if (manager == null) {
            return
        }
        val event = createEvent("incentive_entrance_show")
        event.setChannelGlobals()
        event.putValue("liveroom_widget", "entrance_position")
        event.putValue(
            if (isFirstShow) 1 else 0,
            "is_first_show"
        )
        event.putValue(
            buildCoinTaskStatusJson(manager).toJsonString(),
            "task_status_info"
        )
        event.putValue(buildCoinTaskTypeJson(manager), "task_list")
        // Track extras from today's coin task data are added after the fixed keys; with no data
        // the empty map adds nothing.
        val taskUtilExtra = CoinTaskState.todayTaskData?.taskUtilExtra
        val extraParams = taskUtilExtra?.trackExtra ?: emptyMap()
        event.putAllParams(extraParams)
        event.send()
        IncentiveTaskReporter.reportEntranceShow(isFirstShow)
    }

    fun reportEffectShow(
        manager: IncentiveTaskManager,
        effectType: String,
        remindType: String,
        notificationId: String,
        taskStatus: Int
    ) {
        val event = createEvent("incentive_entrance_effect_show")
        event.setChannelGlobals()
        event.putValue("liveroom_widget", "entrance_position")
        event.putValue(effectType, "copywriting")
        event.putValue(
            buildTaskStatusJson(manager).toJsonString(),
            "task_status_info"
        )
        event.putValue(buildTaskTypeJson(manager), "task_list")
        // An empty remind type or notification id leaves that key out of the event, yet both are
        // still passed to reportEffectEvent.
        if (remindType.length > 0) {
            event.putValue(remindType, "remind_type")
        }
        if (notificationId.length > 0) {
            event.putValue(notificationId, "notification_request_id")
        }
        event.send()
        IncentiveTaskReporter.reportEffectEvent(taskStatus, effectType, remindType, notificationId)
    }

    /**
     * Coin counterpart of reportEffectShow; unlike reportCoinEntranceShow it takes a non-null
     * manager and adds no track extras.
     */
    fun reportCoinEffectShow(
        manager: CoinIncentiveTaskManager,
        effectType: String,
        remindType: String,
        notificationId: String,
        taskStatus: Int
    ) {
        val event = createEvent("incentive_entrance_effect_show")
        event.setChannelGlobals()
        event.putValue("liveroom_widget", "entrance_position")
        event.putValue(effectType, "copywriting")
        event.putValue(
            buildCoinTaskStatusJson(manager).toJsonString(),
            "task_status_info"
        )
        event.putValue(buildCoinTaskTypeJson(manager), "task_list")
        if (remindType.length > 0) {
            event.putValue(remindType, "remind_type")
        }
        if (notificationId.length > 0) {
            event.putValue(notificationId, "notification_request_id")
        }
        event.send()
        IncentiveTaskReporter.reportEffectEvent(taskStatus, effectType, remindType, notificationId)
    }

}
