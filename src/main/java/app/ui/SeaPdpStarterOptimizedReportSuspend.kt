/*
 * Reports the supplied enter parameter with code 3, as PdpStarterOptimizedReportSuspend does, but
 * under its own trace label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

class SeaPdpStarterOptimizedReportSuspend(
    private val param: IPdpStarter.PdpEnterParam
){
    suspend fun run() {
        TraceLogger.begin("SeaPdpStarterOptimized@3f18.report\$4")
        PdpEnterReporter.report(param, 3)
        TraceLogger.end("SeaPdpStarterOptimized@3f18.report\$4")
    }
}
