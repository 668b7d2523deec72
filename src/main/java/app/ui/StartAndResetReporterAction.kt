/*
 * Restarts reporting under the assem's mutex. It cancels any running monitor job and clears the
 * collected timings. A new monitor with the given interval is started only when the assem is
 * active and enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem

class StartAndResetReporterAction(
    private val owner: MinisFpsMonitorAssem,
    private val interval: Int,
    private val enabled: Boolean,
) {
    suspend fun run(backgroundScope: CoroutineContextHolder) {
        TraceLogger.begin("MinisFpsMonitorAssem@393b.startAndResetReporter\$1")
        val mutex = owner.mutex
        mutex.lock(null)
        try {
            owner.job?.cancel()
            owner.job = null
            owner.timings.clear()
            // Otherwise job stays null, so no monitor runs until a later call finds both flags
            // true.
            if (owner.active && owner.enabled) {
                owner.job = owner.startMonitor(backgroundScope, interval, enabled)
            }
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("MinisFpsMonitorAssem@393b.startAndResetReporter\$1")
    }
}
