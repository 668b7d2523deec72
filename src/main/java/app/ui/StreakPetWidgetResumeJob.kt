/*
 * Mirrors pause: under the mutex, shows the kit view if there is one, else passes the spark
 * context, which may be null, to the show notifier.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

// suspend: 恢复 widget，有 kit view 时显示它，否则通知 spark 上下文
suspend fun StreakPetWidget.resumeWidget2() {
    TraceLogger.begin("StreakPetWidget@92f0.onResume$1")
    this.mutex.withLock {
        val kitView = this.widgetView?.getKitView()
        if (kitView != null) {
            kitView.onShow()
        } else {
            SparkLifecycleNotifier.notifyShow(this.widgetView?.getSparkContext())
        }
    }
    TraceLogger.end("StreakPetWidget@92f0.onResume$1")
}
