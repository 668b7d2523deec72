/*
 * Reads currentType once and passes it to showUiTask, with trace markers around the call.
 */
package app.ui

suspend fun ReachTask.showUI() {
    TraceLogger.begin("ShopTabReachTask@1504.showUI\$1")
    val type = this.currentType
    this.showUiTask(type)
    TraceLogger.end("ShopTabReachTask@1504.showUI\$1")
}
