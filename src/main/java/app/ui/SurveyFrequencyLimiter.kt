package app.ui

import java.util.Calendar

/**
 * 底部按钮问卷：弹出频控器
 *
 * 规则：
 * - 起步：每 50 次 VV 弹 1 次
 * - 连续 3 次不点赞/不点踩 → 每 100 次 VV 弹 1 次
 * - 连续 6 次不点赞/不点踩 → 每 100 次 VV 弹 1 次，当天最多 1 次
 * - 点赞或点踩任一 → 重置连续不评价计数，回到起步状态
 * - 跨天重置显示次数
 */
object SurveyFrequencyLimiter {

    private const val KEY_VV_GAP_COUNT = "survey_key_vv_gap_count"
    /**
     * Public so the click handler can reset it when the user rates.
     */
    const val KEY_CONSECUTIVE_NO_RATE = "survey_key_consecutive_no_click"
    private const val KEY_DAILY_SHOW_COUNT = "survey_key_daily_show_count"
    private const val KEY_LAST_SHOW_TIME = "survey_key_last_show_time"

    private val settingsLazy = LazyFactory2.lazyValue {
        VideoSetting11.INSTANCE.getSingleStore("survey_frequency_${ActivityLifecycleRegistry.context.packageName}")
    }

    val prefs: KeyValueStore31
        get() = settingsLazy.value

    val shownKeys = HashSet<String>(50)

    // 已点击反馈的视频 aweme_id
    val shownAwemeCounts = HashMap<String, Int>()

    /**
     * 检查是否允许弹出问卷，已点击反馈的 key 不再弹出。
     */
    fun canShow(key: String): Boolean {
        // Only the key's presence is checked; the stored count does not matter.
        if (shownAwemeCounts.containsKey(key)) return false
        if (shownKeys.size <= 10) return false // 记录的 key 不超过 10 个时不弹出

        // Runs before the counters are read, so the first check of a new day sees the cleared
        // values.
        resetIfNewDay()

        val vvCount = prefs.getInt(KEY_VV_GAP_COUNT, 0)
        val consecutiveNoRate = prefs.getInt(KEY_CONSECUTIVE_NO_RATE, 0)
        val dailyShowCount = prefs.getInt(KEY_DAILY_SHOW_COUNT, 0)
        val lastShowTime = prefs.getLong(KEY_LAST_SHOW_TIME, 0L)

        // Example: consecutiveNoRate 4 with vvCount 80 gives false. consecutiveNoRate 6 with
        // dailyShowCount 1 gives false at any vvCount.
        return when {
            // 连续 6 次不评价：每 100 次弹 1 次，但当天最多 1 次
            consecutiveNoRate >= 6 -> vvCount >= 100 && dailyShowCount < 1
            // 连续 3 次不评价：每 100 次弹 1 次
            consecutiveNoRate >= 3 -> vvCount >= 100
            // 起步状态：每 50 次弹 1 次
            else -> vvCount >= 50 || lastShowTime == 0L
        }
    }

    /**
     * 跨天重置每日显示次数、连续不评价计数和上次显示时间。
     */
    fun resetIfNewDay() {
        val lastShowTime = prefs.getLong(KEY_LAST_SHOW_TIME, 0L)
        // With no recorded show there is no day to compare against.
        if (lastShowTime == 0L) return
        val nowCal = System.currentTimeMillis()
        val last = Calendar.getInstance().apply { timeInMillis = lastShowTime }
        val now = Calendar.getInstance().apply { timeInMillis = nowCal }
        // Compares calendar dates in the default time zone. The year check is needed because
        // DAY_OF_YEAR repeats each year.
        if (last.get(Calendar.YEAR) != now.get(Calendar.YEAR)
            || last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
        ) {
            prefs.putInt(KEY_DAILY_SHOW_COUNT, 0)
            prefs.putInt(KEY_CONSECUTIVE_NO_RATE, 0)
            // Clearing this also lets the starting-state branch of canShow pass, even before 50
            // VV.
            prefs.putLong(KEY_LAST_SHOW_TIME, 0L)
        }
    }
}
