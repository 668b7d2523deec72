/*
 * Reports the assem's FPS with the given flag while holding its mutex, so it cannot interleave
 * with resetAndTryReport, which cancels the job under the same lock.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem

suspend fun startAvgReporterInner(assem: MinisFpsMonitorAssem, reportEnabled: Boolean) {
    TraceLogger.begin("MinisFpsMonitorAssem@393b.startAvgReporter\$1\$3\$2")
    val mutex = assem.mutex
    // Report under the monitor's lock
    mutex.lock(null)
    try {
        assem.reportFps(reportEnabled)
    } finally {
        // Released in finally so that a throwing report cannot leave the mutex held.
        mutex.unlock(null)
    }
    TraceLogger.end("MinisFpsMonitorAssem@393b.startAvgReporter\$1\$3\$2")
}
