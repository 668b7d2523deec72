/*
 * Derives a streak's status from its second-based time fields and computes calendar-day bounds in
 * a named time zone. statusAt is the single status rule behind
 * ConversationTypeUtil.getStreakStatus and getStatusTimestamp. It takes the clock as a lambda, so
 * a caller can pass a fixed time.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import java.util.Calendar
import java.util.TimeZone

object StreakTimeUtils {
    val defaultTimeZone by lazyX {
        TimeZone.getTimeZone("America/Los_Angeles")
    }

    /**
     * Returns the boundary at which the current status ends: activeBefore while ACTIVE, endAt
     * while SECONDARY_ACTIVE, and 0 otherwise.
     */
    fun getStatusTimestamp(streakData: StreakData): Long {
        val status = with(ConversationTypeUtil) { streakData.getStreakStatus() }
        return when (status) {
            StreakStatus.ACTIVE -> streakData.activeBefore
            StreakStatus.SECONDARY_ACTIVE -> streakData.endAt
            StreakStatus.INVALID -> 0
            StreakStatus.EXPIRED -> 0
        }
    }

    fun StreakData.statusAt(currentTimestampSecond: () -> Long = { System.currentTimeMillis() / 1000 }): StreakStatus {
        // A zero streak count or an absent userStreak is INVALID whatever the time.
        if (this.streak == 0 || this.userStreak == null) {
            return StreakStatus.INVALID
        }

        val currentTimestamp = currentTimestampSecond()
        // Checks run from the latest boundary back. Example: activeStart 100, activeBefore 200,
        // endAt 300 give INVALID at 50, ACTIVE at 150, SECONDARY_ACTIVE at 250 and EXPIRED at 300.
        return when {
            currentTimestamp >= endAt -> {
                StreakStatus.EXPIRED
            }

            currentTimestamp >= activeBefore -> {
                StreakStatus.SECONDARY_ACTIVE
            }

            activeStart <= currentTimestamp -> {
                StreakStatus.ACTIVE
            }

            else -> {
                StreakStatus.INVALID
            }
        }
    }

    /**
     * 在给定时区下，计算当前时间偏移 dayOffset 天后那一天的时间范围
     *
     * @param id   时区标识
     * @param dayOffset 相对当天偏移的天数
     * @param onNow 提供当前时间戳（秒）的 lambda
     * @return 在给定时区下，该天 00:00 到第二天 00:00 的时间戳范围（秒）
     */
    fun dayRangeInZone(id: String, dayOffset: Int, onNow: () -> Long): TimeRange {

        val tz = TimeZone.getTimeZone(id)
        val calendar = Calendar.getInstance(tz)
        val now = onNow()
        // Because now is in whole seconds, the millisecond field is already 0, and the six-field
        // set below leaves that field unchanged.
        calendar.timeInMillis = now * 1000

        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            0, 0, 0
        )
        // Adding whole days keeps local midnight across daylight-saving changes, so a range can
        // span 23 or 25 hours.
        calendar.add(Calendar.DATE, dayOffset)
        val startOfDayMillis = calendar.timeInMillis
        val startTimeEpochSeconds = startOfDayMillis / 1000

        calendar.add(Calendar.DATE, 1)
        val startOfNextDayMillis = calendar.timeInMillis
        val endTimeEpochSeconds = startOfNextDayMillis / 1000

        return TimeRange(startTimeEpochSeconds, endTimeEpochSeconds)
    }



}
