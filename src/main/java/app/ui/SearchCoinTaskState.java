/*
 * Base state for a search coin task: subclasses supply the push, the task info, the response and
 * the task type, and the shared methods derive answers from them. Status queries turn the
 * response's task list, or an empty list when it is missing, into a per-task status list through
 * TaskStatusUtils. A status of 0 at the current index counts as pending, and a last status of 1
 * marks the list complete. As a timer listener it ignores reset, start and finish; on stop it
 * restores the cached task state for the current user key and refreshes the helper.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail;
import com.bytedance.touchpoint.api.model.SearchCoinTaskResponse;

import java.util.List;

public abstract class SearchCoinTaskState implements TimerListener4 {
    public boolean loaded = false;
    public String text = "";

    public abstract TaskState12 getPush();

    public abstract SearchCoinMultiTaskData getTaskInfo();

    public abstract SearchCoinTaskResponse getTaskResponse();

    public abstract SearchTaskType taskType();

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

    public final List<Integer> getTaskStatusList() {
        List taskList;
        SearchTaskType taskType = taskType();
        SearchCoinTaskResponse taskResponse = getTaskResponse();
        // A null response or a null task list falls back to the empty list, so the status
        // computation never receives null.
        if (taskResponse == null || (taskList = taskResponse.taskList) == null) {
            taskList = EmptyList2.INSTANCE;
        }
        return TaskStatusUtils.computeStatusList(taskType, taskList);
    }

    @Override
    public final void onStop() {
        SearchCoinHelperProvider.get().restoreTaskState(UserCacheKeys.getCurrentKey());
        SearchCoinHelperProvider.get().refresh();
    }

    public final boolean isCurrentTaskPending() {
        List taskList;
        TaskState12 push = getPush();
        boolean pending = false;
        if (push == null) {
            return false;
        }
        SearchCoinTaskResponse taskResponse = getTaskResponse();
        if (taskResponse == null || (taskList = taskResponse.taskList) == null) {
            taskList = EmptyList2.INSTANCE;
        }
        SearchTaskType searchTaskType = taskType();
        // currentTaskIndex is 1-based: index 3 checks status position 2, and an index of 0 or less
        // is never pending.
        int index = push.currentTaskIndex - 1;
        if (index >= 0) {
            // getOrNull yields null for an index past the list, which leaves pending false.
            Integer status = (Integer) ListUtils17.getOrNull(index, TaskStatusUtils.computeStatusList(searchTaskType, taskList));
            if (status != null && status.intValue() == 0) {
                pending = true;
            }
        }
        return pending;
    }

    public final boolean isTaskListCompleted() {
        List taskList;
        SearchCoinTaskResponse taskResponse = getTaskResponse();
        if (taskResponse == null || (taskList = taskResponse.taskList) == null) {
            taskList = EmptyList2.INSTANCE;
        }
        List<Integer> taskStatusList = TaskStatusUtils.computeStatusList(taskType(), taskList);
        // An empty status list counts as completed; otherwise only the last entry decides, so [0,
        // 1] is completed and [1, 0] is not.
        if (taskStatusList.isEmpty() || ((Number) ListUtils17.last(taskStatusList)).intValue() == 1) {
            return true;
        }
        return false;
    }

    public final TaskRewardType getTaskRewardType() {
        SearchCoinTaskDetail last;
        SearchCoinMultiTaskData multiTaskData = getTaskInfo();
        if (multiTaskData != null) {
            List<SearchCoinTaskDetail> list = multiTaskData.multiTaskList;
            if (list != null && !list.isEmpty()) {
                // A stage inside the list picks its entry, a stage equal to the list size falls
                // back to the last entry, and any other stage is normal.
                int stage = multiTaskData.currentTaskStage;
                if (stage >= 0 && stage < list.size()) {
                    last = ListProtector.get(list, stage);
                } else {
                    if (stage != list.size()) {
                        return TaskRewardType.TYPE_NORMAL;
                    }
                    last = ListUtils17.last(list);
                }
                // No base score with a nonzero extra score means manual; base 0 with extra 5 is
                // manual, while base 0 with extra 0 stays normal.
                if (last.getBaseRewardScore() == 0 && last.getExtraRewardScore() != 0) {
                    return TaskRewardType.TYPE_MANUAL;
                }
            }
        }
        return TaskRewardType.TYPE_NORMAL;
    }

    public final CharSequence getProgressText() {
        SearchCoinMultiTaskData multiTaskData = getTaskInfo();
        // Missing task info gives 0/0; otherwise the result reads like 3/10.
        int completed = multiTaskData != null ? multiTaskData.currentTaskCompletedTotalCount : 0;
        int total = multiTaskData != null ? multiTaskData.currentTaskTotalCount : 0;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(completed).append('/').append(total));
    }
}
