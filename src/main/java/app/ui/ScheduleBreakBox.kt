/*
 * Works out the current or next break window from the scheduler's weekly settings and registers
 * ScheduleBreakStrategy instances for a pre-notice and an on-time show. Both schedule methods take
 * the start from getBreakRange and skip when it is null or -1; otherwise they remove the earlier
 * strategy and add a new one. getBreakRange prefers a window active now, then today's upcoming
 * window, then the next enabled weekday. ScheduleBreakStrategy reads the triggered flag, and
 * refresh clears it.
 */
package app.ui

import kotlin.jvm.internal.AwS554S0100000_27
import kotlin.jvm.internal.AwS55S0000100_27

/**
 * 机制级工具箱：只管“课表休息”任务
 * 职责：依赖工具箱 + 动态构建策略 + 注册策略
 */
class ScheduleBreakBox(scheduler: ScheduleBreakScheduler?) : TriggerGroup("ScheduleBreak"), Refreshable6 {
    /**
     * When null, getBreakRange reports -1 to -1 and ScheduleBreakStrategy.canRun is false.
     */
    val scheduler: ScreenTimeScheduler? = scheduler
    // 最近一次注册的提前提示策略
    var currentStrategy: ScheduleBreakStrategy? = null
    /**
     * While true, ScheduleBreakStrategy.preNoticeDue returns false.
     */
    var triggered: Boolean = false   // showed prenotice
    override fun refresh() {
        triggered = false
    }
    init {
        FeatureRegistry2.register(this)
    }
    override fun onBackground() {
        // no-op
    }

    fun schedulePreNotice() {
        val (tStart) = getBreakRange() ?: return
        // -1 marks that there is no usable schedule, so nothing is registered.
        if (tStart == -1L)
            return

        // prepare runs on the scheduler before the strategy is built; without a scheduler the
        // session key is empty.
        val sessionKey =
            scheduler?.let { it.prepare(); "SessionTimeBox" } ?: ""
        // 提前提示
        val preNoticeStrategy = ScheduleBreakStrategy(
            c = this,
            key = "ScheduleBreakPreNoticeStrategy",
            sessionKey = sessionKey,
            durationSupplier = AwS55S0000100_27(tStart, 0),
            onClose =  null
        )
        removeStrategy(preNoticeStrategy, RemovalMode.REMOVE_BY_BIZ)
        addStrategy(preNoticeStrategy)
        // Only the pre-notice strategy is kept here; scheduleShow leaves it unchanged.
        currentStrategy = preNoticeStrategy
    }

    fun scheduleShow() {
        val (tStart) = getBreakRange() ?: return
        if (tStart == -1L)
            return
        val sessionKey =    scheduler?.let { it.prepare(); "SessionTimeBox" } ?: ""
        // 到点展示
        val showStrategy = ScheduleBreakStrategy(
            c = this,
            key = "ScheduleBreakShowStrategy",
            sessionKey = sessionKey,
            durationSupplier = AwS55S0000100_27(tStart, 1),
            onClose = AwS554S0100000_27(this, 1176)
        )
        removeStrategy(showStrategy, RemovalMode.REMOVE_BY_BIZ)
        addStrategy(showStrategy)
    }

    /**
     * Uses strict bounds, so the exact start or end instant does not count as active; missing
     * settings, a missing entry for today or a null range give null.
     */
    fun getActiveBreakRange(): Pair<Long, Long>? {
        val now = System.currentTimeMillis()
        val todayInfo = WeekDayUtils.daysSince(0)
        val tomorrowInfo = WeekDayUtils.daysSince(1)
        val settings = scheduler?.settings?.weekSettings ?: return null
        val todaySetting = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(todayInfo) } ?: return null
        val todayRange = WeekDayUtils.rangeFor(todayInfo, todaySetting) ?: return null
        if (todaySetting.status == 1 && now > todayRange.first && now < todayRange.second) return todayRange
        if (now < todayRange.first) {
            val tomorrowSetting = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(tomorrowInfo) }
            if (tomorrowSetting?.status == 1) {
                // !! throws if rangeFor cannot build this range.
                val tomorrowRange = WeekDayUtils.rangeFor(tomorrowInfo, tomorrowSetting)!!
                if (now > tomorrowRange.first && now < tomorrowRange.second) return tomorrowRange
            }
        }
        return null
    }
    fun getBreakRange(): Pair<Long, Long>? {
        val settings = scheduler?.settings?.weekSettings
        if (settings?.none {
                it.status == 1
            } == true)
            return -1L to -1L

        val now = System.currentTimeMillis()
        val todayInfo = WeekDayUtils.daysSince(0)
        // Null settings reach this line because the none check above yields null, not true.
        if (settings == null) return -1L to -1L
        val todaySetting = settings.firstOrNull {
            it.weekDay == WeekDayUtils.weekDayOf(todayInfo) }
            ?: return -1L to -1L
        val todayRange = WeekDayUtils.rangeFor(todayInfo, todaySetting) ?: return -1L to -1L
        // A window active now wins over an upcoming one.
        if (getActiveBreakRange() != null) return getActiveBreakRange()
        if (todaySetting.status == 1 && now < todayRange.first) {
            return todayRange
        }
        // 从明天起按星期顺序查找下一个启用的设置；都未启用时回到今天（下周同一天）
        var idx = todayInfo + 1
        var setting = todaySetting
        while (idx != todayInfo) {
            if (idx == 8) idx = 1
            val candidate = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(idx) }
            if (candidate != null && candidate.status == 1) {
                setting = candidate
                break
            }
            idx++
        }
        val range = WeekDayUtils.rangeFor(idx, setting) ?: return -1L to -1L
        // 604800000 ms is 7 days, so a range that has already started moves to the same weekday
        // next week.
        return if (now <= range.first) range else (range.first + 604800000L to range.second + 604800000L)
    }
}
