/*
 * Returns flag.getPortalFlag for the tt_time_portal key, wrapped in a named trace section.
 */
package app.ui

class SmartCoverPortalCheck(
    private val flag: AlgoInitFlag,
) {

    suspend operator fun invoke(): Any? {
        TraceSection.begin("CoverCreationExtractor@767a.useSmartCover\$1")
        val result = flag.getPortalFlag("tt_time_portal")
        TraceSection.end("CoverCreationExtractor@767a.useSmartCover\$1")
        return result
    }
}
