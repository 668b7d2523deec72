/*
 * Collects the outcome of one strategy evaluation: its name and type, scan counts and duration,
 * the failure kind and details, and optional metrics. describe() renders this as indented
 * multi-line text. It always writes the header, failure and scan summary, then adds each detailed
 * metric only when that metric is present, so an absent value leaves no line at all rather than
 * printing null. strategyType and failureType are compared by reference, and every other field by
 * equals.
 */
package app.ui

/**
 * The core strategy diagnostics data.
 */
class StrategyDiagnostics(
    /** The display name of the strategy. */
    val strategyName: String,

    /** The type of strategy that was evaluated. */
    val strategyType: StrategyType2,

    /** Summary of the scan results. */
    val scanSummary: ScanSummary,

    /** The type of failure that occurred. */
    val failureType: FailureType,

    /** Detailed error information. */
    val failureDetails: String,

    /** True if the failure is a business failure. */
    val isBusinessFailure: Boolean,

    /** Optional detailed metrics. */
    val detailedMetrics: DetailedMetrics?
) {
    /**
     * Generates a human-readable, multi-line description.
     */
    fun describe(): String = buildString {
        appendLine("Strategy Diagnostics:")
        appendLine("  Strategy: $strategyName ($strategyType)")
        appendLine("  Failure: $failureType - $failureDetails")
        appendLine("  Business Failure: $isBusinessFailure")

        appendLine("  Scan Summary:")
        appendLine("    Windows: ${scanSummary.windows}")
        appendLine("    Raw Assets: ${scanSummary.rawAssets}")
        appendLine("    Filtered Assets: ${scanSummary.filteredAssets}")
        // The duration is printed as stored with an "ms" suffix; no unit conversion is done.
        appendLine("    Duration: ${scanSummary.duration}ms")

        // A null detailedMetrics skips the whole section, including its heading.
        detailedMetrics?.let { metrics ->
            appendLine("  Detailed Metrics:")
            metrics.daysWithAssets?.let { appendLine("    Days w/ Assets: $it") }
            metrics.validDays?.let { appendLine("    Valid Days: $it") }
            // The daily average is rounded to two places, so 3.456 prints as 3.46. The format uses
            // the default locale, so the separator may be a comma.
            metrics.dailyAvg?.let { appendLine("    Daily Avg: %.2f".format(it)) }
            metrics.threshold?.let { appendLine("    Threshold: $it") }
            metrics.multiplierUsed?.let { appendLine("    Multiplier: $it") }
            metrics.maxDaySize?.let { appendLine("    Max Day Size: $it") }

            // A null or empty breakdown prints no Rejections heading.
            if (!metrics.rejectionBreakdown.isNullOrEmpty()) {
                appendLine("    Rejections:")
                // Entries print in the map's own iteration order, one "reason: count" line each.
                metrics.rejectionBreakdown.forEach { (reason, count) ->
                    appendLine("      $reason: $count")
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrategyDiagnostics) return false

        if (this.strategyName != other.strategyName) return false
        if (this.strategyType !== other.strategyType) return false
        if (this.scanSummary != other.scanSummary) return false
        if (this.failureType !== other.failureType) return false
        if (this.failureDetails != other.failureDetails) return false
        if (this.isBusinessFailure != other.isBusinessFailure) return false
        if (this.detailedMetrics != other.detailedMetrics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = strategyName.hashCode()
        result = 31 * result + strategyType.hashCode()
        result = 31 * result + scanSummary.hashCode()
        result = 31 * result + failureType.hashCode()
        result = 31 * result + failureDetails.hashCode()
        result = 31 * result + isBusinessFailure.hashCode()
        result = 31 * result + (detailedMetrics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StrategyDiagnostics(strategyName=$strategyName, strategyType=$strategyType, scanSummary=$scanSummary, failureType=$failureType, failureDetails=$failureDetails, isBusinessFailure=$isBusinessFailure, detailedMetrics=$detailedMetrics)"
    }
}
