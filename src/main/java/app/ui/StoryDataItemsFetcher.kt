/*
 * Runs one Skylight story fetch for a feed repository. It returns a COMPLETE page with no data
 * when interest is disabled or an empty result is forced, and otherwise delegates to
 * SkylightStoryRepo.fetchStoryFeed inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse

internal class StoryDataItemsFetcher(
    private val tab: Int,
    private val timestamp: Long,
    private val isRefresh: Boolean,
    private val requestConfig: RequestConfig2,
    private val feedRepo: FeedSkyLightRepoV2,
    private val forceEmpty: Boolean,
    private val pullType: Int,
    private val count: Int,
    private val mode: Int,
    private val insertStory: InsertStory?
) {

    suspend operator fun invoke(): SkylightItemData<StoryGetFeedByPageResponse> {
        TraceSection.begin("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally\$storyDataItems\$1")
        // The finally block closes the trace section on every return or exception.
        try {
            if (!feedRepo.isInterestEnabled() || forceEmpty) {
                return SkylightItemData(
                    data = null,
                    pageStatus = PageStatus.COMPLETE,
                    exception = null,
                    skylightAutoDisplay = false,
                    skylightSort = 0
                )
            }

            // Refresh drops the saved cursor so the request starts without one; load-more resumes
            // from the last stored token.
            val prevCursor = if (isRefresh) null else feedRepo.lastCursor
            val result = SkylightStoryRepo.fetchStoryFeed(
                tab = tab,
                isRefresh = isRefresh,
                pullType = pullType,
                count = count,
                mode = mode,
                timestamp = timestamp,
                insertStory = insertStory,
                followingSource = feedRepo.liveRepo,
                cursor = prevCursor
            )

            val responseData = result.data
            // The token is overwritten after every completed fetch, including the fallback result,
            // and becomes null when data is null.
            feedRepo.lastCursor = responseData?.pageControlToken
            return result
        } finally {
            TraceSection.end("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally\$storyDataItems\$1")
        }
    }
}
