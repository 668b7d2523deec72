/*
 * Loads story viewer lists from the story API. loadViewerList fetches viewers alone.
 * loadViewerListAsync fetches one combined response and splits it by type into a viewer list and a
 * bullet list. Both methods empty interaction data for story collections, store results in the
 * shared ViewerListCache, and hand the viewer list to the optional callback before returning it. A
 * separate method appends an expiry tip once a list is complete.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.model.StoryBulletListResponse
import com.ss.android.ugc.aweme.story.model.StoryInsertUser
import com.ss.android.ugc.aweme.story.model.StoryInteractionListResponse
import com.ss.android.ugc.aweme.story.model.StoryViewerListResponse
import com.ss.android.ugc.tiktok.lite.R

class StoryViewerListProvider : StoryViewerProvider {
    override fun addLikeListLimitTip(story: Aweme?, viewerList: StoryViewerList, items: List<Any>) {
        if (viewerList.hasMore) return
        // The tip is added only when there are no more pages, the list is not a full viewer list,
        // and the story is not recent for the expiry period. For example, a period of 7 formats
        // the string with "7".
        if (viewerList.isFullViewer == true) return
        if (isRecentAweme(story, viewerList.expiryPeriod)) return
        val text = ViewUtils5.format(
            AppContextHolder20.getContext().getString(R.string.yly),
            viewerList.expiryPeriod.toString()
        )
        (items as ArrayList<Any>).add(TextItem6(text))
    }

    override fun loadViewerList(
        awemeId: String,
        currentStory: Aweme?,
        anchor: Long,
        limit: Long,
        collect: List<StoryInsertUser>,
        resultChannel: ((StoryViewerList) -> Unit)?,
        allowRefreshBullet: Boolean
    ): StoryViewerList {
        // This flag is read before the request so the flush afterwards follows the decision made
        // for this call.
        val recording = MethodIDManager.shouldRecord(202237)
        // The page size is fixed at 50 regardless of limit, and the inserted users are sent as
        // JSON.
        val response = StoryApi.api.fetchStoryViewerList(
            awemeId,
            anchor,
            50,
            JsonParser2.toJson(collect)
        )
        val viewerList = (response.execute().body as StoryViewerListResponse).apply {
            if (currentStory?.isStoryCollection() == true) {
                interactionUserList = emptyList()
            }
            // Only the first page (anchor 0) is cached, so loading later pages does not overwrite
            // the cached first page.
            if (anchor == 0L) {
                ViewerListCache.instance?.saveViewerList(this, awemeId)
            }
        }
        resultChannel?.invoke(viewerList)
        if (recording) {
            MethodIDManager.flush()
        }
        return viewerList
    }

    /**
     * Pagination is reported as unsupported for every story.
     */
    override fun isPaginationSupported(story: Aweme?): Boolean {
        return false
    }

    override fun loadViewerListAsync(
        storyId: String,
        currentStory: Aweme?,
        seconds: Long,
        appearPosition: Long,
        useCaches: List<StoryInsertUser>,
        bulletReverseSeq: ((StoryViewerList) -> Unit)?,
        story: Boolean
    ): StoryViewerList? {
        // Both interaction types, 2 and 1, are requested in a single call with a page size of 50.
        val response = StoryApi.api.fetchStoryViewerListAndBullet(
            storyId,
            seconds,
            50,
            JsonParser2.toJson(useCaches),
            ListUtils16.asList(2, 1).toString()
        ).execute().body as StoryInteractionListResponse
        if (currentStory != null && currentStory.isStoryCollection()) {
            response.interactionUserList?.forEach {
                it.interactionList = emptyList()
            }
        }

        // Type 1 carries the viewer list, type 2 the bullet list
        val viewerListInfo = response.getInfo(1)
        // This is null when the response has no type-1 entry, and then the method returns null
        // without invoking the callback.
        val viewerList = if (viewerListInfo != null) {
            StoryViewerListResponse(
                response.total,
                viewerListInfo.hasMore,
                viewerListInfo.nextCursor,
                viewerListInfo.interactionList,
                response.storyAnalytics,
                false,
                viewerListInfo.expiryPeriod,
                response.viewersCount,
                StoryViewerListResponse::class.java.name
            )
        } else {
            null
        }

        val bulletList = response.getInfo(2)?.let { info ->
            StoryBulletListResponse(
                response.total,
                info.hasMore,
                info.nextCursor,
                info.interactionList,
                0L,
                StoryBulletListResponse::class.java.name
            )
        }

        // Unlike loadViewerList, the viewer list is cached whatever the cursor value is.
        viewerList?.apply {
            ViewerListCache.instance?.saveViewerList(this, storyId)
        }

        bulletList?.apply {
            ViewerListCache.instance?.saveBulletList(storyId, this)
        }

        // The callback receives only the viewer list; the bullet list is only stored in the cache.
        viewerList?.apply {
            bulletReverseSeq?.invoke(this)
        }
        return viewerList
    }

    override fun getCache(): ViewerListCache? {
        return ViewerListCache.instance
    }

    override fun isCachedAweme(aweme: Aweme?): Boolean {
        return AwemeCacheChecker.isAwemeCached(this, aweme)
    }
}
