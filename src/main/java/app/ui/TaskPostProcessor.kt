/*
 * Reads single nodes out of the shared TaskManager by fixed id and pushes what they hold into
 * other holders: two reward amounts kept in fields here, first-recharge state, a first-recharge
 * campaign for the wallet, and a pre-claim reset for the gift task. Each update method looks up
 * its own node and returns early when it is missing, so these methods need no fixed call order.
 * collectWatchTasks instead walks a given task tree recursively and gathers unfinished
 * watch-duration leaf tasks into the caller's list.
 */
package app.ui

import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.android.livesdk.impl.revenue.strategy.firstrecharge.LiveFastFirstRechargeHolder
import com.bytedance.android.livesdkapi.host.IHostAppContext

import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

object TaskPostProcessor {

    /**
     * Both rewards persist between calls so updateRewardAmounts can tell whether either was
     * nonzero before node 106 went missing.
     */
    var firstTaskReward: Int = 0
    var secondTaskReward: Int = 0

    fun updateRewardAmounts() {
        val root = TaskManager.INSTANCE.getTaskById(106)
        if (root == null) {
            // Posts RechargeEvent only when a stored reward is nonzero; the fields are not reset
            // here.
            if (firstTaskReward != 0 || secondTaskReward != 0) {
                EventHub.getInstance().post(RechargeEvent())
            }
            return
        }
        // The filter casts every sub-task's data to TaskInfo until a match is found, and a missing
        // sub-task or a null rewardAmount yields 0.
        firstTaskReward = root.subTasks.firstOrNull { (it.data as TaskInfo).taskType == 101 }
            ?.let { it.data as TaskInfo? }?.rewardAmount?.toInt() ?: 0
        secondTaskReward = root.subTasks.firstOrNull { (it.data as TaskInfo).taskType == 100 }
            ?.let { it.data as TaskInfo? }?.rewardAmount?.toInt() ?: 0
    }

    fun updateFirstRechargeState() {
        val node = TaskManager.INSTANCE.getTaskById(102)
        val firstRecharge = (node?.data as TaskInfo?)?.extra?.firstRecharge
        val isFirstRecharge = firstRecharge?.isFirstCharge
        // Only an explicit true marks first charge; false, a missing node or missing extra all
        // take the path below, which clears the status, sets the pending flag and notifies the
        // listener if one is set.
        if (isFirstRecharge == true) {
            LiveFastFirstRechargeHolder.INSTANCE.setFirstCharge(true)
            return
        }
        LiveFastFirstRechargeHolder.firstChargeStatus = false
        LiveFastFirstRechargeHolder.pendingFirstRecharge = true
        val listener = LiveFastFirstRechargeHolder.firstRechargeListener
        listener?.onFirstRechargeChanged()
    }

    fun updateFrozenCoinsRecharge() {
        val item103 = TaskManager.INSTANCE.getTaskById(103) ?: return
        val extra103 = (item103.data as TaskInfo).extra
        val frozenCoins = extra103?.frozenCoins
        val campaign = frozenCoins?.firstRechargeCampaignV2
        // Convert the model campaign into the API response type via a JSON round trip
        val campaignResp = try {
            val gson = OutreachGsonHolder.gson
            gson.fromJson(
                gson.LJIILL(campaign),
                GetFirstRechargeInfoV2Resp.FirstRechargeCampaignV2::class.java
            )
        } catch (e: Throwable) {
            // Any serialization or parse failure becomes null, and that null is still handed to
            // the wallet.
            null
        }
        WalletRepository.setFirstRechargeCampaign(campaignResp)
    }

    fun preClaimGiftTask() {
        val node = TaskManager.INSTANCE.getTaskById(11) ?: return
        val cachedTaskId = LiveTaskDataCache.get("live_income_gift_task_id", "")
        // Matching the cached id means this node was already handled, so the storage and
        // preference resets below run once per distinct task id.
        if (cachedTaskId == node.taskId) {
            return
        }
        LiveTaskDataCache.put(node.taskId, "live_income_gift_task_id")
        ServiceManager.getService(IHybridStorageService::class.java).putValue(
            ServiceManager.getService(IHostAppContext::class.java).context(),
            0,
            "enable_live_income_gift_pre_claim",
            null
        )
        LivePrefKeys.INCOME_GIFT_PRE_CLAIM_STATE.setValue(0)
        LivePrefKeys.INCOME_GIFT_TASK_RESET.setValue(true)
    }

    fun collectWatchTasks(tasks: List<BaseIncentiveTask>, out: MutableList<BaseIncentiveTask>) {
        for (task in tasks) {
            Logger.log(
                "TaskPostProcess",
                StringBuilder()
                    .append("Checking task: id=").append(task.taskId)
                    .append(", type=").append((task.data as TaskInfo).taskType)
                    .append(", targetType=").append((task.data as TaskInfo).targetType)
                    .append(", hasSub=").append(task.subTasks.isNotEmpty())
                    .append(", targetNum=").append((task.data as TaskInfo).taskCompleteTargetNum)
                    .toString()
            )

            // Nodes with children are never collected themselves; only leaves reach the watch-task
            // test.
            if (task.subTasks.isNotEmpty()) {
                collectWatchTasks(task.subTasks, out)
                continue
            }

            val isWatchTask = IncentiveTaskUtils.isWatchLiveDurationTask(task)
            if (isWatchTask) {
                val targetTime = (task.data as TaskInfo).taskCompleteTargetNum
                val taskType = (task.data as TaskInfo).taskType
                val completedNum = (task.data as TaskInfo).taskCompletedNum
                // Example: target 600, completed 599, targetType 1, taskType 2 is collected;
                // completed 600, target 0 or taskType 1 is skipped.
                if (targetTime > 0L &&
                    (task.data as TaskInfo).targetType == 1 &&
                    taskType != 1 &&
                    completedNum < targetTime
                ) {
                    Logger.log(
                        "TaskPostProcess",
                        StringBuilder()
                            .append("WatchLiveDurationTask matched: taskId=").append(task.taskId)
                            .append(", targetTime=").append((task.data as TaskInfo).taskCompleteTargetNum)
                            .toString()
                    )
                    out.add(task)
                }
            }
        }
    }
}
