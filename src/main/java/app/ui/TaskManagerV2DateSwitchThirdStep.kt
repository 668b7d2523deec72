/*
 * Requests NEW_DAY_NO_CACHE from TaskManagerV2 immediately, without the wait used by the delayed
 * second date-switch step.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

/**
 * 日期切换后的 TaskManagerV2 任务
 */
suspend fun runDateSwitchThird() {
    TraceSection.begin("TaskManagerV2@3e9c.onDateSwitch\$1\$3")
    TaskManagerV2.claimReward(TaskType10.NEW_DAY_NO_CACHE, 7, 0, null, null, false)
    TraceSection.end("TaskManagerV2@3e9c.onDateSwitch\$1\$3")
}
