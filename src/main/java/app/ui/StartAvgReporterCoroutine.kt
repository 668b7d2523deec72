/*
 * Builds a pipeline from a ticker firing every intervalMs, mapped to frame readings for the assem
 * and then to samples, and collects it. The collector gets a fresh frame counter, the window size,
 * the nullable float holder and the report flag.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem

suspend fun startAvgReporter(
    assem: MinisFpsMonitorAssem,
    intervalMs: Long,
    scope: AI2<Int>,
    windowSize: Int,
    maybeNull: AI2<Float?>,
    reportEnabled: Boolean
) {
    TraceLogger.begin("MinisFpsMonitorAssem@393b.startAvgReporter\$1")
    val frameCount = IntHolder()

    // Ticks every intervalMs, turned into frame samples for the assem
    val tickerFlow = FpsTickerEmitter(intervalMs)
    val frameFlow = FpsFrameFlow(tickerFlow, scope, assem)
    val sampleFlow = FpsSampleFlow(FpsSampleBlock(null), frameFlow, 1)

    // collect suspends for as long as the flow runs, so the end marker is logged only after it
    // completes.
    sampleFlow.collect(FpsSampleCollector(frameCount, assem, windowSize, maybeNull, reportEnabled))
    TraceLogger.end("MinisFpsMonitorAssem@393b.startAvgReporter\$1")
}
