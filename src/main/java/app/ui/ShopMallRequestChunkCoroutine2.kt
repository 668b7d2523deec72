package app.ui

/**
 * Waits for the refresh job, then the load-more job, in that order, and never cancels either.
 */
internal suspend fun shopMallRequestChunkCoroutine2(feed: MallFeedController): Unit? {
    TraceSection.begin("ShopMallRepository@92e8.requestChunk\$1\$3\$1\$10")
    try {
        // Wait for any ongoing refresh job to complete
        val refreshJob = feed.refreshJob
        if (refreshJob != null) {
            // Joining a job that has already finished returns at once.
            refreshJob.join()
        }
        // Wait for any ongoing load more job to complete; yields null when there is none
        val loadMoreJob = feed.loadMoreJob
        return if (loadMoreJob != null) {
            loadMoreJob.join()
        } else {
            null
        }
    } finally {
        TraceSection.end("ShopMallRepository@92e8.requestChunk\$1\$3\$1\$10")
    }
}
