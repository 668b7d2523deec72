package app.ui

import android.content.Context

/**
 * Inside a trace section, passes the key and context to SparkPreloadDispatcher.preload.
 */
suspend fun initPreloadAndReUseSpark(key: String, context: Context) {
    TraceSection.begin("CapcutAnchorSparkPreloadUtil@bde2.initPreloadAndReUseSpark\$1")
    SparkPreloadDispatcher.preload(key, context)
    TraceSection.end("CapcutAnchorSparkPreloadUtil@bde2.initPreloadAndReUseSpark\$1")
}
