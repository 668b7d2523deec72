/*
 * Runs the paged Skylight story request and turns responses into FeedPage objects. fetchStoryFeed
 * calls SkylightRepository, records start and end times in FetchTimestampCache and reports
 * failures. buildFeedPage writes successful pages into SkylightPageStore and answers demoted or
 * failed responses from that store or with empty pages, and getCachedFeed replays a tab's stored
 * page.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse

internal object SkylightStoryRepo {

    /**
     * Rebuilds a page from SkylightPageStore; the cursor is always the caller's timestamp as a
     * string, never a stored cursor.
     */
    public fun getCachedFeed(tabId: Int, timestamp: Long, isRefresh: Boolean): FeedPage<Aweme> {
        val cached = SkylightPageStore.pages[tabId]
        // Nothing stored for this tab gives an empty SUCCESS page rather than an error.
        if (cached == null) {
            return FeedPage(
                pageStatus = PageStatus.SUCCESS,
                items = emptyList(),
                cursor = timestamp.toString(),
                exception = null
            )
        }
        val items = SkylightPageStore.buildItems(tabId, isRefresh, cached.items)
        // A stored hasMore of false marks the page COMPLETE so paging stops.
        val status = if (cached.hasMore) PageStatus.SUCCESS else PageStatus.COMPLETE
        val page = FeedPage(
            pageStatus = status,
            items = items,
            cursor = timestamp.toString(),
            exception = null,
            skylightSort = cached.contentType,
            fromCache = true
        )
        page.skylightAutoDisplay = cached.skylightAutoDisplay
        return page
    }

    public fun buildFeedPage(
        response: StoryGetFeedByPageResponse,
        tabId: Int,
        isRefresh: Boolean,
        pageStatus: PageStatus,
        timestamp: Long
    ): FeedPage<Aweme> {
        // An isDemotioned of null counts as not demoted. A demoted response is never written to
        // the store: load-more gets an empty page, and refresh rebuilds from the stored data.
        if (response.isDemotioned == true) {
            if (!isRefresh) {
                return FeedPage(
                    pageStatus = PageStatus.SUCCESS,
                    items = emptyList(),
                    cursor = timestamp.toString(),
                    exception = null
                )
            }
            // With no stored data, buildItems still runs, on an empty list.
            val cached = SkylightPageStore.getSkylightData(tabId)
            if (cached == null) {
                val items = SkylightPageStore.buildItems(tabId, true, ArrayList())
                return FeedPage(
                    pageStatus = PageStatus.SUCCESS,
                    items = items,
                    cursor = timestamp.toString(),
                    exception = null
                )
            }
            val items = SkylightPageStore.buildItems(tabId, true, cached.items)
            return FeedPage(
                pageStatus = PageStatus.SUCCESS,
                items = items,
                cursor = timestamp.toString(),
                exception = null
            )
        }

        // A FAIL status leaves the store untouched and reaches the caller as SUCCESS or as the
        // cached page's status.
        if (pageStatus == PageStatus.FAIL) {
            if (isRefresh) {
                // Refresh falls back to the stored page; for example, a stored hasMore of false
                // gives COMPLETE with fromCache set.
                return getCachedFeed(tabId, timestamp, isRefresh = true)
            }
            return FeedPage(
                pageStatus = PageStatus.SUCCESS,
                items = emptyList(),
                cursor = timestamp.toString(),
                exception = null
            )
        }

        // Successful pages are stored before items are built, so a later failed refresh can replay
        // them through getCachedFeed.
        SkylightPageStore.updateSkylightData(
            tabId = tabId,
            isRefresh = isRefresh,
            items = response.awemes,
            liveUsers = response.skylightStoryUsers,
            pageCnt = response.totalCnt.toInt(),
            hasMore = response.hasMore,
            cursor = response.cursor.toString(),
            contentType = response.skylightSort,
            skylightAutoDisplay = response.skylightAutoDisplay
        )

        val items = SkylightPageStore.buildItems(tabId, isRefresh, response.awemes)
        // Unlike the other paths, this page keeps the caller's pageStatus and the server cursor
        // instead of the timestamp.
        return FeedPage(
            pageStatus = pageStatus,
            items = items,
            cursor = response.cursor.toString(),
            exception = null,
            skylightSort = response.skylightSort
        )
    }

    public suspend fun fetchStoryFeed(
        tab: Int,
        isRefresh: Boolean,
        pullType: Int,
        count: Int,
        mode: Int,
        timestamp: Long,
        insertStory: InsertStory?,
        followingSource: FollowingSource,
        cursor: String?
    ): SkylightItemData<StoryGetFeedByPageResponse> {
        val key = SkylightKeyFactory.buildKey(tab)
        FetchTimestampCache.startTimes[key] = System.currentTimeMillis()
        val record = FetchTimestampCache.getRecord(key)
        // State is raised to 1 only from below 2; a record already at 2 or higher keeps its state.
        if (record.state < 2) {
            record.state = 1
        }
        record.startTime = System.currentTimeMillis()

        // Filled by the request callback and attached to the end record even when the request
        // fails.
        var pageHolder: PageItemHolder? = null

        // Any Throwable from the request is captured in result instead of propagating.
        val result = runCatching {
            // A serialized insertStory takes precedence; followingSource.cursor is used when
            // insertStory is null or serializes to null.
            val cursorStart: String? = insertStory?.let { InsertStoryUtils.storyToJson(it) }
                ?: followingSource.cursor

            val tabType = when (tab) {
                0 -> SkylightTabType.FRIENDS_TAB
                1 -> SkylightTabType.FYP_TAB
                2 -> SkylightTabType.FOLLOW_TAB
                else -> SkylightTabType.UNDEFINED
            }

            // Refresh sends 0 instead of the caller's timestamp.
            val response = SkylightRepository.fetchStoryFeedByPage(
                if (isRefresh) 0L else timestamp,
                null,
                cursorStart,
                tabType,
                pullType,
                count,
                mode,
                null,
                0,
                null,
                { pageHolder = it },
                null,
                null,
                cursor
            )

            val status = if (response.hasMore) PageStatus.SUCCESS else PageStatus.COMPLETE
            SkylightItemData(
                data = response,
                pageStatus = status,
                exception = null,
                skylightAutoDisplay = response.skylightAutoDisplay,
                skylightSort = response.skylightSort
            )
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            // Failures are reported under the fetch key with the API path, checkpoint, pull type
            // and refresh flag.
            val errFields = arrayOf(
                "api_path" to "get_feed_by_page",
                "checkpoint" to "FeedSkylightStoryHelper#fetchStoryData",
                "pull_type" to pullType.toString(),
                "is_refresh" to isRefresh.toString()
            )
            ErrorReporter10.reportException(key, error, MapUtils5.mapOfPairs(*errFields))
        }

        // End timing is recorded on success and failure alike, with the same state rule as at
        // start.
        FetchTimestampCache.endTimes[key] = System.currentTimeMillis()
        val endRecord = FetchTimestampCache.getRecord(key)
        if (endRecord.state < 2) {
            endRecord.state = 1
        }
        endRecord.endTime = System.currentTimeMillis()
        endRecord.ext = pageHolder

        val emptyAwemes = ArrayList<Aweme?>()
        val emptyResponse = StoryGetFeedByPageResponse(
            emptyAwemes,
            false,
            0L,
            0L,
            java.lang.Long.valueOf(0L),
            emptyList(),
            false,
            null,
            null,
            0,
            null,
            null,
            null
        )

        val exException = result.exceptionOrNull() as? Exception
        // On failure the caller gets an empty response with hasMore false and a null pageStatus;
        // exception stays null when the Throwable is not an Exception.
        val fallback = SkylightItemData(
            data = emptyResponse,
            pageStatus = null,
            exception = exException,
            skylightAutoDisplay = null,
            skylightSort = 0
        )
        return if (result.isFailure) fallback else result.getOrThrow()
    }
}
