/*
 * Supplies the speed-mode UI config, loaded once on first access; it falls back to DEFAULT_CONFIG
 * when loading returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.experiment.SpeedModeUIConfig

object SpeedModeUiConfigHolder {
    val DEFAULT_CONFIG = SpeedModeUIConfig(5, 1, 1, 3, false)
    private val lazyConfig by lazy {
        ExperimentManager.loadOptimizedExperiment(SpeedModeUIConfig::class.java) ?: DEFAULT_CONFIG
    }

    fun getConfig(): SpeedModeUIConfig {
        return lazyConfig
    }
}
