/*
 * Handles task expiration by claiming with the expired-gift notice; for a task whose TaskInfo
 * target type is 5, it also posts panel-close and recharge events on one bus.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.strategy.channel.CloseCampaignPanelEvent
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager

class TaskExpirationCoroutine(
    private val task: BaseIncentiveTask
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("TaskExpirationPostProcessKt@2e00.handleTaskExpiration\$1")
        TaskManager.claimReward(NoticeType2.GIFT_EXPIRED, 7, 0, null, null, false)
        // The cast requires the task's data to be a TaskInfo; any other type throws here, after
        // the claim has already run.
        if ((task.data as TaskInfo).targetType == 5) {
            val bus = EventBus10.get()
            bus.post(CloseCampaignPanelEvent())
            bus.post(RechargeEvent3())
        }
        TraceLogger.end("TaskExpirationPostProcessKt@2e00.handleTaskExpiration\$1")
    }
}
