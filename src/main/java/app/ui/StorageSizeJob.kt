/*
 * Calls StorageMonitor.monitorStorageSize once, bracketed by begin and end trace markers.
 */
package app.ui

/** 存储空间监控：上报存储大小。 */
internal suspend fun storageSizeJob() {
    TraceLogger.begin("AVStorageMonitorImpl@86bf.mobStorageSize\$1")
    StorageMonitor.monitorStorageSize()
    TraceLogger.end("AVStorageMonitorImpl@86bf.mobStorageSize\$1")
}
