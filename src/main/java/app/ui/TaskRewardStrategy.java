/*
 * Incentive task strategy for next-day tasks. findTopTask picks the current sub-task of the first
 * next-day task whose type is 1, and the duration map builds on that pick. onStatusChanged moves a
 * parent's sub-tasks forward in list order and exits the parent after its last sub-task exits.
 * isGiftEligible decides, from the task type, the wallet balances and the reward config, whether a
 * gift costing at most one diamond counts for a task. The methods read shared services such as
 * TaskManagerV2.instance and IncentivePreRewardUtilsKt.getInstance().
 */
package app.ui;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveStrategyDailyUgTaskEnterFromSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TaskRewardStrategy implements TaskStrategy {
    /**
     * The class has no fields, so the single instance holds no state; all state lives in the tasks
     * and services it reads.
     */
    public static final TaskRewardStrategy INSTANCE = new TaskRewardStrategy();

    @Override
    public final BaseIncentiveTask findTopTask() {
        // Takes the first next-day task whose TaskInfo taskType is 1. Each element is cast to
        // IncentiveTask with TaskInfo data, so any other kind of element would throw
        // ClassCastException.
        Object nextDayTask = null;
        Collection<BaseIncentiveTask> tasks = TaskManagerV2.instance.getNextDayTasks();

        Iterator<BaseIncentiveTask> iterator = tasks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            if (((TaskInfo) ((IncentiveTask) element).data).taskType == 1) {
                nextDayTask = element;
                break;
            }
        }

        IncentiveTask parentTask = (IncentiveTask) nextDayTask;
        // With no matching task, or with a null sub-task list, the result is null.
        if (parentTask != null) {
            List<BaseIncentiveTask> subTasks = parentTask.subTasks;
            if (subTasks != null) {
                // Inactive sub-tasks are dropped first, and list order decides among the rest. The
                // first one whose status is neither TASK_UNKNOWN nor TASK_EXIT is returned. For
                // example, active sub-tasks with statuses EXIT, IN_PROGRESS, ENTER give the second
                // one.
                List<BaseIncentiveTask> activeSubTasksList = new ArrayList<>();
                for (Object subTask : subTasks) {
                    if (((BaseIncentiveTask) subTask).isActive()) {
                        activeSubTasksList.add((BaseIncentiveTask) subTask);
                    }
                }

                for (BaseIncentiveTask task : activeSubTasksList) {
                    TaskStatus status = task.getStatus();
                    if (status != TaskStatus.TASK_UNKNOWN && status != TaskStatus.TASK_EXIT) {
                        return task;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Map<String, Long> getTaskWatchLiveDurationMap() {
        // The LinkedHashMap keeps the snapshot's order. The top task's entry is added last, or
        // replaces an existing entry with the same task id.
        Map<String, Long> taskWatchLiveDurationMap = new LinkedHashMap<>();
        taskWatchLiveDurationMap.putAll(WatchDurationTracker.snapshotDurations());

        IncentiveTask topTask = findTopTask();
        if (topTask != null) {
            TaskStatus taskStatus = topTask.getStatus();
            // Before TASK_COMPLETED the value is the completed count; from then on it is the
            // target count. For example, 3 of 5 done while in progress gives 3, and a completed
            // task gives 5.
            long progress = taskStatus.beforeStatus(TaskStatus.TASK_COMPLETED)
                    ? ((TaskInfo) topTask.data).taskCompletedNum
                    : ((TaskInfo) topTask.data).taskCompleteTargetNum;
            taskWatchLiveDurationMap.put(((TaskInfo) topTask.data).taskId, progress);
        }
        return taskWatchLiveDurationMap;
    }

    @Override
    public final long getClaimAmount(Long duration) {
        // A given duration is passed to RoomWatchDurationTracker.getWatchDuration; null falls back
        // to the overall watch-live duration from WatchLiveStatusTracker.
        if (duration != null) {
            return RoomWatchDurationTracker.getWatchDuration(duration);
        }
        return WatchLiveStatusTracker.INSTANCE.getWatchLiveDuration();
    }

    @Override
    public final void onStatusChanged(BaseIncentiveTask task, TaskStatus newStatus) {
        // A TASK_UNKNOWN target and an inactive task are both ignored, leaving the task and its
        // parent unchanged.
        if (newStatus == TaskStatus.TASK_UNKNOWN || !task.isActive()) {
            return;
        }
        task.updateStatus(newStatus);
        IncentiveTask parent = task.parent;
        // The instanceof test also rejects a null parent, so a task without a parent stops after
        // its own update.
        if (!(parent instanceof BaseIncentiveTask) || parent == null) {
            return;
        }

        // The status read back after updateStatus decides what happens next; only an exit moves
        // the parent forward.
        if (task.getStatus() == TaskStatus.TASK_EXIT) {
            TaskInfo parentInfo = (TaskInfo) parent.data;
            long currentCompleted = parentInfo.taskCompletedNum;

            // Counts the exited sub-tasks of the parent. If the counter wraps below zero,
            // CountUtils reports an overflow and the method ends with a throw.
            int completedCount = 0;
            for (IncentiveTask subTask : parent.subTasks) {
                if (subTask.getStatus() == TaskStatus.TASK_EXIT && ++completedCount < 0) {
                    CountUtils.throwCountOverflow();
                    throw null;
                }
            }

            // max keeps the parent's completed count from going down. For example, a stored 1 with
            // 2 of 4 sub-tasks exited gives 2, while a stored 3 with 2 exited stays 3.
            parentInfo.taskCompletedNum = Math.max(currentCompleted, completedCount);

            // indexOf returns -1 when the task is not in the list, which makes index 0, the first
            // sub-task, the one set in progress.
            int currentIndex = parent.subTasks.indexOf(task);
            int nextIndex = currentIndex + 1;

            // The next sub-task in list order is set to TASK_IN_PROGRESS; after the last sub-task,
            // the parent itself is set to TASK_EXIT.
            if (nextIndex < parent.subTasks.size()) {
                ((IncentiveTask) ListProtector.get(parent.subTasks, nextIndex))
                        .updateStatus(TaskStatus.TASK_IN_PROGRESS);
            } else {
                parent.updateStatus(TaskStatus.TASK_EXIT);
            }
        }
    }

    @Override
    public final int getGiftStatus(long giftId, BaseIncentiveTask task, DataChannel dataChannel) {
        // Returns 2 for an eligible gift and 0 otherwise, checking with an empty enter-from
        // string.
        if (!isGiftEligible(giftId, task, dataChannel, "")) {
            return 0;
        }
        return 2;
    }

    @Override
    public final boolean isGiftEligible(long giftId, BaseIncentiveTask task, DataChannel dataChannel, String str) {
        // These checks apply to every task type: the gift must exist, the task must be active, the
        // gift must cost at most one diamond, and the task's reward config must be enabled.
        GiftService giftService = GiftService.INSTANCE;
        Gift findGiftById = giftService.findGiftById(giftId);
        if (findGiftById == null || !task.isActive() || findGiftById.diamondCount > 1) {
            return false;
        }
        StrategyConfig strategyConfig = task.getRewardInfo();
        if (!strategyConfig.enabled) {
            return false;
        }

        // taskType picks the rule set: 4, 13, 14, or any other type.
        int taskType = ((TaskInfo) task.data).taskType;
        if (taskType != 4) {
            if (taskType != 13) {
                if (taskType != 14) {
                    // Rule for any other type: balance plus threshold must exceed the gift price.
                    // For example, balance 0, threshold 2 and price 1 give 2 > 1 and pass, while
                    // threshold 1 gives 1, which fails.
                    if (IncentivePreRewardUtilsKt.getInstance().getBalance() + strategyConfig.threshold <= findGiftById.diamondCount) {
                        return false;
                    }
                } else {
                    // Type 14 adds to the balance rule. It also needs no exchange coins, no
                    // pending coins, a gift that is the fans club gift and not limited in this
                    // channel, and a task that is in progress, or at the enter step with an
                    // allowed enter-from value.
                    if (IncentivePreRewardUtilsKt.getInstance().getBalance() + strategyConfig.threshold <= findGiftById.diamondCount) {
                        return false;
                    }
                    BalanceStructExtra exchangeInfo = IncentivePreRewardUtilsKt.getInstance().getBalanceRepo().getExchangeInfo();
                    if (exchangeInfo != null && exchangeInfo.getCoins() >= 1) {
                        return false;
                    }
                    BalanceStructExtra pendingBalance = IncentivePreRewardUtilsKt.getInstance().getPendingBalance().balance;
                    if (pendingBalance != null && pendingBalance.getCoins() >= 1) {
                        return false;
                    }
                    Gift fansClubGift = giftService.getFansClubGift();
                    if (fansClubGift == null || fansClubGift.id != giftId || giftService.isFansCLubGiftLimited(dataChannel)) {
                        return false;
                    }

                    // TASK_ENTER counts only when ComboTypeChecker accepts the str argument as an
                    // allowed enter-from value.
                    boolean isInProgressOrEnter = task.getStatus() == TaskStatus.TASK_IN_PROGRESS ||
                            (task.getStatus() == TaskStatus.TASK_ENTER && ComboTypeChecker.isEnterFromAllowed(str));

                    if (!isInProgressOrEnter || task.getStatus() == TaskStatus.TASK_UNKNOWN) {
                        return false;
                    }
                }
            } else {
                // Type 13 needs a gift of exactly one diamond, a balance of zero or less and no
                // pending coins. The task must also be at or before TASK_IN_PROGRESS and not
                // TASK_UNKNOWN.
                if (findGiftById.diamondCount != 1
                        || IncentivePreRewardUtilsKt.getInstance().getBalance() > 0) {
                    return false;
                }
                BalanceStructExtra pendingBalance = IncentivePreRewardUtilsKt.getInstance().getPendingBalance().balance;
                if ((pendingBalance != null && pendingBalance.getCoins() >= 1)
                        || !task.getStatus().beforeOrEqualsStatus(TaskStatus.TASK_IN_PROGRESS)
                        || task.getStatus() == TaskStatus.TASK_UNKNOWN) {
                    return false;
                }
            }
        } else {
            // Type 4 first needs IncentiveTaskUtils.isEligible to accept the task.
            if (!IncentiveTaskUtils.isEligible(task)) {
                return false;
            }
            long giftPrice = findGiftById.diamondCount;
            BalanceStructExtra exchangeInfo2 = IncentivePreRewardUtilsKt.getInstance().getBalanceRepo().getExchangeInfo();
            // Missing exchange info counts as zero coins, so a one-diamond gift then passes the
            // price check, since 1 is not at most 0.
            long currentBalance = exchangeInfo2 != null ? exchangeInfo2.getCoins() : 0L;

            // The gift is rejected when the exchange coins cover its price, or when the task has
            // no completed runs yet and str is not in the daily task enter-from setting.
            if (giftPrice <= currentBalance || ((((TaskInfo) task.data).taskTotalCompletedNum <= 0
                    && !StringArrayUtils.containsString(str, LiveStrategyDailyUgTaskEnterFromSetting.INSTANCE.getValue())))) {
                return false;
            }
        }
        return true;
    }
}
