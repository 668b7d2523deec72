package app.ui

/**
 * Suspend block started by runPipeline for a single raw cluster; returns the strategy's result for it.
 */
suspend fun runPipelineContinuation(
    strategy: BaseClusterStrategy,
    cluster: RawCluster,
    scope: StrategyContext,
): Any? {
    TraceLogger.begin("BaseClusterStrategy@860d.runPipeline$3$2")
    // The trace section covers only the enrichment call, and the result may be null.
    val result = strategy.enrichClusterItems(cluster, scope)
    TraceLogger.end("BaseClusterStrategy@860d.runPipeline$3$2")
    return result
}
