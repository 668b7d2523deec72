/*
 * Waits the given delay through DelayHelper, then asks TaskManager for NEXT_DAY_TASK_INFO. The
 * trace section covers both the wait and the request.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager

/**
 * 日期切换后的 TaskManager 任务：延迟后以 NEXT_DAY_TASK_INFO 请求任务
 */
suspend fun runDateSwitchFirst(delay: Long) {
    TraceSection.begin("TaskManager@9fc7.onDateSwitch\$1\$2")
    DelayHelper.delay(delay)
    TaskManager.claimReward(TaskType10.NEXT_DAY_TASK_INFO, 7, 0, null, null, false)
    TraceSection.end("TaskManager@9fc7.onDateSwitch\$1\$2")
}
