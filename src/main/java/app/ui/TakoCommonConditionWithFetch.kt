/*
 * Suspends for the end config's init-task delay, then has the service delegate load resources.
 */
package app.ui

import kotlinx.coroutines.delay

object TakoCommonConditionWithFetch {

    // 等待初始化任务的延迟后再拉取
    suspend fun showNewTakoCommonConditionWithFetch() {
        val endConfig = TakoPerfFeedConfig.getEndConfig()
        delay(endConfig.initTaskDelay)
        TakoServiceDelegate.instance.loadResources()
    }
}
