/*
 * Holds one lazily created frame monitor for "search", whose load-state observer forwards events
 * to a MetricsForwarder. stop() acts only while running is true. It removes the id, stops the
 * observer and cancels any timeout.
 */
package app.ui

import java.util.HashMap
import java.util.concurrent.ScheduledFuture

// SearchFrameMonitor.kt - 搜索帧监控器

class SearchFrameMonitor {
    val monitor = ChatLoadStateObserver("search", false)
    val uploader = MetricsUploader(this)
    val params = HashMap<String, String>()
    var timeoutFuture: ScheduledFuture<*>? = null
    var running = false

    init {
        monitor.addListener(MetricsForwarder(this))
    }

    fun stop() {
        if (!running) return
        running = false

        SearchIdRegistry.removeId("search")
        monitor?.stop()
        // Passing false lets a timeout task that is already running finish, without interrupting
        // it.
        timeoutFuture?.cancel(false)
    }

    companion object {
        val instanceLazy = LazyFactory2.createLazy {
            SearchFrameMonitor()
        }
    }
}
