package app.ui

import com.ss.android.ugc.aweme.experiment.StoryAILiveInboxFreqency
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AFwS206S0000000_27

object StoryAILiveInboxHelper {
    @JvmField
    var configChecked: Boolean = false

    @JvmField
    val configLazy = lazy(AFwS206S0000000_27.`get$arr$`(484))
    @JvmField
    val arrayLazy = lazy(AFwS202S0000000_24.`get$arr$`(422))

    @JvmStatic
    fun getConfig(): StoryAILiveInboxFreqency.AILiveInboxConfig {
        return configLazy.value as StoryAILiveInboxFreqency.AILiveInboxConfig
    }

    @JvmStatic
    fun isPastHour(time: Date, hour: Float): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = time

        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        val targetTime = currentHour + currentMinute / 60.0f
        return targetTime >= hour
    }

    @JvmStatic
    fun isSameDay(time1: Date, time2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = time1

        val cal2 = Calendar.getInstance()
        cal2.time = time2

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }
}
