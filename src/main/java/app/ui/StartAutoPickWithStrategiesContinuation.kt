/*
 * Starts a streaming auto-pick session for an orchestrator. It builds a scan config, an asset
 * source, an asset store and an LLM slot pool, wires them into a cluster strategy scope, and
 * starts an AutoPickSession over the orchestrator's filtered strategies. The session's result goes
 * to the orchestrator's result handler, followed by a log of the time elapsed since the recorded
 * start. Any exception other than cancellation is logged and sent to the failure handler as a
 * pick-fail state instead of propagating.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException

internal suspend fun StartAutoPickWithStrategiesContinuation(
    orchestrator: AutoPickOrchestrator,
    isGeoLocationEnabled: Boolean,
    isCacheEnabled: Boolean,
    isFilterTraceEnabled: Boolean
) {
    TraceSection.beginSection("AutoPickOrchestrationComponent@b9ce.startAutoPickWithStrategies\$1")
    try {
        // The start time is stored on the orchestrator, and the elapsed time logged once start-up
        // finishes is measured from it.
        orchestrator.sessionStartMs = System.currentTimeMillis()

        Logger6.log(
            LogChannel.DEFAULT,
            "AutoPick-Orchestration",
            StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("[AutoPick] Starting streaming workflow, debugMode=").append(orchestrator.scanRequested))
        )

        val config = ScanConfig(isGeoLocationEnabled, isCacheEnabled, 4)

        val assetSource = AssetSource(orchestrator.getAlbumDataApi2(), orchestrator.getFilterPipelineApi2(), orchestrator.lifecycleScope)

        // A new store and slot pool are created on each call, so an earlier session's instances
        // are not reused here.
        val assetStore = AssetStore()
        val llmSlotPool = LlmSlotPool()

        val component = ClusterStrategyScope(
            assetSource,
            orchestrator.getFilterPipelineApi2(),
            orchestrator.getScanAnalysisApi2(),
            isFilterTraceEnabled,
            orchestrator.getLazyComponent(),
            config,
            assetStore,
            llmSlotPool
        )

        Logger6.log(
            LogChannel.DEFAULT,
            "AutoPick-Orchestration",
            StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append("[AutoPick] Filter trace enabled: ")
                .append(isFilterTraceEnabled)
                .append(", LLM enabled: true, GeoLocation enabled: ")
                .append(isGeoLocationEnabled)
                .append(", Cache enabled: ")
                .append(isCacheEnabled))
        )

        val filteredStrategies = orchestrator.getFilteredStrategies()

        Logger6.log(
            LogChannel.DEFAULT,
            "AutoPick-Orchestration",
            StringBuilder().append("[Cluster] Initializing ").append(filteredStrategies.size).append(" strategies: ").append(filteredStrategies.map { strategy -> strategy.getName() }).toString()
        )

        // The coordinator and the producer coordinator both receive the same filtered strategy
        // list that the session gets.
        val state = PickState()
        val coordinator = AutoPickCoordinator(filteredStrategies, state)

        // The listener is reset before the new session is built and started; a null listener is
        // skipped.
        orchestrator.listener?.reset()

        orchestrator.session = AutoPickSession(orchestrator.lifecycleScope, filteredStrategies, component, ProducerCoordinator(filteredStrategies), coordinator)

        // If the session property reads back as null, a failure Result takes its place, so
        // handleResult always receives a value.
        val result = orchestrator.session?.start() ?: Result.failure(IllegalStateException("AutoPickSession not initialized"))

        orchestrator.handleResult(result, true)

        val elapsedMs = System.currentTimeMillis() - orchestrator.sessionStartMs
        Logger6.log(
            LogChannel.DEFAULT,
            "AutoPickTiming",
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("[orchestration_init_done] elapsedSinceSessionMs=")
                    .append(elapsedMs)
                    .append(" strategyCount=")
                    .append(filteredStrategies.size)
            )
        )
        Logger6.log(LogChannel.DEFAULT, "AutoPick-Orchestration", "[AutoPick] Streaming workflow started")
    } catch (e: Exception) {
        // Cancellation is rethrown so coroutine cancellation propagates instead of being reported
        // as a pick failure.
        if (e is CancellationException) {
            throw e
        }
        ErrorLogger.logResult(LogChannel.DEFAULT, "AutoPick-Orchestration", "[AutoPick] Failed", e)
        // A null exception message falls back to "Unknown error".
        orchestrator.failureHandler.next(PickFailState(e.message ?: "Unknown error", e))
    }
    TraceSection.endSection("AutoPickOrchestrationComponent@b9ce.startAutoPickWithStrategies\$1")
}
