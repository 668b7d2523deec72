/*
 * Reads the compensation config through configLazy once, when the object initializes, and copies
 * its four fields into vals. The two durations are converted from seconds to milliseconds. Later
 * reads of these vals never query configLazy again.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.exp.StreakRestoreCompensationConfig

object StreakRestoreCompensationSettings {

    val defaultConfig = StreakRestoreCompensationConfig(false, 300, 30, false)
    val configLazy = LazyFactory.create<StreakRestoreCompensationConfig> { defaultConfig }
    val enabled = configLazy.value.enable
    /**
     * Multiplies seconds by 1000, so a value of 300 becomes 300000; the next line converts the
     * spread duration the same way.
     */
    val validDurationMs = configLazy.value.validDurationInSeconds * 1000
    val spreadDurationMs = configLazy.value.spreadDurationInSeconds * 1000
    val needPullManually = configLazy.value.needPullManually
}
