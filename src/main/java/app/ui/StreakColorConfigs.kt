package app.ui

import com.ss.android.ugc.aweme.social.sticker.enteredit.streak.ColorMetaData
import com.ss.android.ugc.aweme.social.sticker.enteredit.streak.GroupChatStreakInfoColorConfig
import kotlin.jvm.internal.AFwS213S0000000_32

object StreakColorConfigs {

    val defaultColorConfig: GroupChatStreakInfoColorConfig = GroupChatStreakInfoColorConfig()

    val colorConfigHolder = LazyFactory2.create(AFwS213S0000000_32.`get$arr$`(317))

    fun getColorForStreak(streakLevel: Int): ColorMetaData {
        val config = colorConfigHolder.value
        val id = streakLevel.toString()
        return config.colorMap[id] ?: when {
            streakLevel >= 300 -> config.colorMap["300"] ?: StickerColorPresets.GRADIENT
            streakLevel >= 200 -> config.colorMap["200"] ?: StickerColorPresets.PURPLE
            streakLevel >= 100 -> config.colorMap["100"] ?: StickerColorPresets.LEVEL_100
            streakLevel >= 30 -> config.colorMap["30"] ?: StickerColorPresets.LEVEL_30
            streakLevel >= 10 -> config.colorMap["10"] ?: StickerColorPresets.LEVEL_10
            else -> config.colorMap["3"] ?: StickerColorPresets.YELLOW
        }
    }
}
