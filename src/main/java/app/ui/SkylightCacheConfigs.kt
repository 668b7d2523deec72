/*
 * Loads the disk cache settings once per process from the experiment value, with defaultConfig as
 * the fallback, and maps each scene to its per-scene cache count.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.SkylightFullSceneDiskCacheConfig

object SkylightCacheConfigs {

    val defaultConfig = SkylightFullSceneDiskCacheConfig(
        false, 900L, 86400L,
        false, false, 100, 150, 5, 8, 4
    )

    private val configLazy: Lazy<SkylightFullSceneDiskCacheConfig> =
        lazy { ExperimentSettings.getValue(SkylightFullSceneDiskCacheConfig::class.java, defaultConfig) }

    fun getConfig(): SkylightFullSceneDiskCacheConfig {
        return configLazy.value
    }

    /**
     * Scene 1 uses fypCacheCount and scenes 0, 2 and 3 share nonFypCacheCount. Any other scene
     * gets 0, which makes storePoData return without storing.
     */
    fun getCacheCountForScene(scene: Int): Int {
        return when (scene) {
            0 -> getConfig().nonFypCacheCount
            1 -> getConfig().fypCacheCount
            2 -> getConfig().nonFypCacheCount
            3 -> getConfig().nonFypCacheCount
            else -> 0
        }
    }
}
