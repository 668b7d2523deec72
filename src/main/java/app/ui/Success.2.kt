package app.ui

/**
 * A SheetState3 case holding the single best MediaCluster candidate.
 */
data class Success(
    val bestCandidate: MediaCluster,
) : SheetState3()
