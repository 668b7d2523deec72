package app.ui

/**
 * Position of a scan: the page and time bucket being scanned, plus the counts
 * gathered on the current page.
 */
    data class ScanState(
    val config: BucketPolicy,
    val currentPage: Int,
    val currentBucket: TimeBucket,
    val scannedCounts: Map<Int, Int>,
    val sharedScannedCounts: Map<String, Int>,
) {

    companion object {
        const val START = 0
    }

    /**
     * Moves to the next bucket, or to the next page with fresh counts.
     * Returns null when the scan is finished.
     */
    fun next(): ScanState? {
        // Page 3 at T7 is the last position, so the scan ends here before nextTier is consulted.
        val atEnd = currentPage >= 3 && currentBucket == TimeBucket.T7
        if (atEnd) return null

        val (nextPage, nextBucket) = TimeBucket.nextTier(currentPage, currentBucket) ?: return null
        if (nextPage > 3) return null

        return this.copy(
            currentPage = nextPage,
            currentBucket = nextBucket,
            scannedCounts = if (nextPage != currentPage) {
                emptyMap()
            } else {
                scannedCounts
            },
            sharedScannedCounts = if (nextPage != currentPage) {
                emptyMap()
            } else {
                sharedScannedCounts
            },
        )
    }
}
