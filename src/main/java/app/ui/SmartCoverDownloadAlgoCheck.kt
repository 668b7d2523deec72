/*
 * Returns true only when the shared AlgoInitFlag.algoCache maps tt_time_portal to a non-null
 * value, timing the lookup in a trace section.
 */
package app.ui

class SmartCoverDownloadAlgoCheck(
    private val flag: AlgoInitFlag,
) {

    suspend operator fun invoke(): Boolean {
        TraceSection.begin("CoverCreationExtractor@767a.useSmartCover\$isDownloadAlgo\$1")
        val result = AlgoInitFlag.algoCache["tt_time_portal"] != null
        TraceSection.end("CoverCreationExtractor@767a.useSmartCover\$isDownloadAlgo\$1")
        return result
    }
}
