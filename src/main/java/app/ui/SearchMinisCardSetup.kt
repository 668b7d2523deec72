/*
 * Prepares minis cards for search results. When the preload scene flag is on, it builds a SEARCH
 * preload task with sync, warm-up and reporting enabled, attaches any scene performance data, and
 * preloads it. Otherwise it submits the URLs straight to the API service, if one exists.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService

class SearchMinisCardSetup(val urls: List<String>) {

    suspend fun setMinisCard() {
        TraceLogger.begin("SearchMinisCardAssem@36bc.setMinisCard$2")

        if (MinisPreloadFlag.isPreloadSceneEnabled()) {

            val scene = MinisAdScene.SEARCH
            val preloadTask = MinisPreloadTask(scene, urls)
            // This is the task's lazily built options object, so these settings are what preload()
            // later sends.
            val config = preloadTask.config
            config.enabled = true
            config.warmUp = true
            config.enabled = true
            config.forceSync = true
            config.reportEnabled = true

            var performanceData = PreloadPerformanceUtil.findPerformanceDataForScene(scene)
            preloadTask.config.performanceData = performanceData
            preloadTask.preload()

        } else {

            val service = pluggableSpi(IMinisApiService::class.java)
            service?.submitItems(urls)

        }

        TraceLogger.end("SearchMinisCardAssem@36bc.setMinisCard$2")
    }
}
