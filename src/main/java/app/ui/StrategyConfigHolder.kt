/*
 * Loads StrategyConfig from settings once, and uses a fixed default when the loaded config has
 * isCloseStrategy set.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.StrategyConfig

object StrategyConfigHolder {
    private val defaultStrategy: StrategyConfig = StrategyConfig(
        false,
        0.0,
        20 * 1000,
        5000,
    )

    /**
     * The first read triggers the settings lookup and the check below; later reads return the same
     * chosen object.
     */
    val strategy by lazy {
        SettingsManager.getInstance()
            .getValueSafely(StrategyConfig::class.java)
            .run {
                if (isCloseStrategy) {
                    defaultStrategy
                } else {
                    this
                }
            }
    }
}
