/*
 * Summarizes one strategy run: window scans, cluster traces, time to first candidate and total
 * duration in milliseconds.
 */
package app.ui

data class StrategyPipelineSummary(
    val strategyName: String,
    val windowScans: List<Any> = emptyList(),
    val clusterTraces: List<ClusterPipelineTrace>,
    val firstCandidateReadyMs: Long,
    val totalDurationMs: Long
)
