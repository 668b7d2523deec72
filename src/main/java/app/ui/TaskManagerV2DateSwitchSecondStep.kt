/*
 * Waits the given delay, then requests NEW_DAY_NO_CACHE from TaskManagerV2. The trace section
 * covers the wait as well as the request.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

/**
 * 日期切换后的 TaskManagerV2 任务：延迟后以 NEW_DAY_NO_CACHE 请求任务
 */
suspend fun runDateSwitchSecond(delay: Long) {
    TraceSection.begin("TaskManagerV2@3e9c.onDateSwitch\$1\$4")
    DelayHelper.delay(delay)
    TaskManagerV2.claimReward(TaskType10.NEW_DAY_NO_CACHE, 7, 0, null, null, false)
    TraceSection.end("TaskManagerV2@3e9c.onDateSwitch\$1\$4")
}
