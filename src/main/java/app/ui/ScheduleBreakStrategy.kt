/*
 * Decides whether a schedule-break trigger should fire, and picks the check by the key of the
 * strategy it is asked about: pre-notice, show or close. It runs only while the box's scheduler is
 * running, and each check reads the weekly settings again at call time. preNoticeDue covers 15 to
 * 1 minutes before today's start and stops once the triggered flag is set. isBreakActive covers
 * today's window, a window wrapping past midnight, and an enabled overnight daysSince(1) entry.
 */
package app.ui

import java.util.Calendar
import kotlin.jvm.internal.AwS189S1100000_27

/**
 * 课表休息策略
 * 不同策略使用不同的阈值
 */
class ScheduleBreakStrategy(
    c: TriggerGroup,
    key: String,
    sessionKey: String,
    durationSupplier: () -> Long,
    val onClose: (() -> Unit)?,
) : ElapsedTimeSource(key, sessionKey, durationSupplier) {

    /** 课表工具箱 */
    private val scheduleBox: ScheduleBreakBox? = c as? ScheduleBreakBox

    private val handler = AwS189S1100000_27(key, this, 1)

    override fun getAction(): Handler = handler

    /**
     * False unless the group is a ScheduleBreakBox whose scheduler is running.
     */
    override fun canRun(c: TriggerGroup): Boolean = (c as? ScheduleBreakBox)?.scheduler?.isRunning == true

    /**
     * Chooses the check by cd.strategyKey rather than by this instance's key; unknown keys never
     * trigger.
     */
    override fun shouldTrigger(c: TriggerGroup, cd: Strategy3): Boolean {
        val bu = c as? ScheduleBreakBox
        val running = bu?.scheduler?.isRunning == true
        return when (cd.strategyKey) {
            "ScheduleBreakPreNoticeStrategy" -> {
                running && preNoticeDue(bu)
            }

            "ScheduleBreakShowStrategy" -> {
                running && isBreakActive()
            }

            "ScheduleBreakCloseStrategy" -> {
                running && !isBreakActive()
            }

            else -> false
        }
    }

    /**
     * Settings come from scheduleBox, captured at construction, while the triggered flag comes
     * from bu, the group passed to shouldTrigger.
     */
    private fun preNoticeDue(bu: ScheduleBreakBox?): Boolean {
        val now = System.currentTimeMillis()
        val todayInfo = WeekDayUtils.daysSince(0)
        val tomorrowInfo = WeekDayUtils.daysSince(-1)
        val settings = scheduleBox?.scheduler?.settings?.weekSettings ?: return false

        val todaySetting = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(todayInfo) }
        val tomorrowSetting = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(tomorrowInfo) }

        if (todaySetting == null) return false

        val todayRange = WeekDayUtils.rangeFor(todayInfo, todaySetting) ?: return false

        val inWindow = when {
            // 开始前 15 分钟到 1 分钟之间提示
            todaySetting.status == 1 && now in (todayRange.first - 900000)..(todayRange.first - 60000) -> true
            now < todayRange.first && tomorrowSetting?.status == 1 -> {
                // !! throws if rangeFor returns null.
                val tomorrowRange = WeekDayUtils.rangeFor(tomorrowInfo, tomorrowSetting)!!
                now in tomorrowRange.first..tomorrowRange.second
            }

            else -> false
        }

        return inWindow && bu?.triggered != true
    }

    private fun isBreakActive(): Boolean {
        val now = System.currentTimeMillis()
        val todayInfo = WeekDayUtils.daysSince(0)
        val tomorrowInfo = WeekDayUtils.daysSince(1)
        val settings = scheduleBox?.scheduler?.settings?.weekSettings ?: return false

        val todaySetting = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(todayInfo) }
        val tomorrowSetting = settings.firstOrNull { it.weekDay == WeekDayUtils.weekDayOf(tomorrowInfo) }

        if (todaySetting == null) return false

        val todayRange = WeekDayUtils.rangeFor(todayInfo, todaySetting) ?: return false
        if (todaySetting.status == 1) {
            // These bounds are inclusive, unlike the strict ones in
            // ScheduleBreakBox.getActiveBreakRange.
            if (now in todayRange.first..todayRange.second) return true
            // 跨天课程延续到明天凌晨
            if (todayRange.second <= todayRange.first && now >= todayRange.first) return true
        }

        // 次日设置跨天时，用当前分钟数（加 60）与其结束时间比较
        val currentMinuteOfDay = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + (it.get(Calendar.MINUTE) + 60) }
        // Requires now to be before today's start and an enabled daysSince(1) entry whose end
        // minute is not after its start minute.
        return now < todayRange.first && tomorrowSetting?.status == 1 &&
                (tomorrowSetting.endHour * 60 + tomorrowSetting.endMinute) <= (tomorrowSetting.startHour * 60 + tomorrowSetting.startMinute) &&
                currentMinuteOfDay <= (tomorrowSetting.endHour * 60 + tomorrowSetting.endMinute)
    }
}
