/*
 * Keeps a default boot-parallel config and reads the stored settings value only on the first
 * access to bootParallelLazy.value.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.SharePanelBootOptimizeParallelConfig

object SharePanelConfigHolder {
    val BOOT_PARALLEL_CONFIG =
        SharePanelBootOptimizeParallelConfig(false, 5, false)

    val bootParallelLazy = lazy {
        ServiceStore.storeService(SharePanelBootOptimizeParallelConfig::class.java)
            .getSettingsValue(BOOT_PARALLEL_CONFIG.javaClass)
    }
}
