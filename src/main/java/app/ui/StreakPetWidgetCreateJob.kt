/*
 * Under the widget's mutex, creates its spark view, caches the widget with a shared value, then
 * registers it in the repository and the widget list.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

// suspend: 创建 widget
suspend fun StreakPetWidget.createWidget2() {
    TraceLogger.begin("StreakPetWidget@92f0.onCreate$1")
    this.mutex.withLock {
        this.tryCreateWidgetSparkView()
        synchronized(StreakDataCache2.cache) {
            StreakDataCache2.cache.put(this, StreakDataCache2.cacheValue)
        }
        StreakPetRepository.register(this)
        StreakPetDataStore.instance.widgets.add(this)
    }
    TraceLogger.end("StreakPetWidget@92f0.onCreate$1")
}
