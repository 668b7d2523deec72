/*
 * Pauses the widget under its mutex, hiding the kit view if there is one, else passing the spark
 * context, which may be null, to the hide notifier.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

// suspend: 暂停 widget，有 kit view 时隐藏它，否则通知 spark 上下文
suspend fun StreakPetWidget.pauseWidget2() {
    TraceLogger.begin("StreakPetWidget@92f0.onPause$1")
    this.mutex.withLock {
        val kitView = this.widgetView?.getKitView()
        if (kitView != null) {
            kitView.onHide()
        } else {
            SparkLifecycleNotifier.notifyHide(this.widgetView?.getSparkContext())
        }
    }
    TraceLogger.end("StreakPetWidget@92f0.onPause$1")
}
