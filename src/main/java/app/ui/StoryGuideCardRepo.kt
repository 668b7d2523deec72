/*
 * Keeps per-story page state for guide cards and loads story lists into it. Two back ends are
 * used: the story feed by page or the mixed-rank service. An entry must first be created by
 * updateAndFetchInsertAweme, because tryRequestData and updatePageState skip keys with no entry.
 * loadSkylightListData sets the entry to requesting or failed, and onFetchSkylightDataSuccess
 * moves it to ready with the fetched list. Each read and write of the shared maps runs under a
 * lock on this object, apart from the requestedKeys write.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Page state values: 1 = requesting, 2 = ready, 3 = failed.
object StoryGuideCardRepo {

    /**
     * All requests started by tryRequestData run in this scope.
     */
    private val scope by vueLazy { CoroutineScope(CoroutineName("GuideCardRepo")) }

    private val cacheLimitLazy = vueLazy { SkylightSettings.firstBatchCacheLimit }

    /**
     * Maps each story aid to its page state, keeping insertion order.
     */
    private val cacheMapLazy = vueLazy { LinkedHashMap<String, ListPageState>() }

    private val fetchIndex by vueLazy { HashMap<String?, Long>() }
    private val requestedKeys by vueLazy { HashMap<String, Boolean>() }
    private val keyIndex by vueLazy { HashMap<String, String>() }
    private val awemeCache by vueLazy {
        LinkedHashMap<String, Aweme>()
    }
    private val cacheMap by cacheMapLazy
    private val cacheLimit by cacheLimitLazy

    /**
     * Requests only for a key that already has an entry and is not in the requesting state (count
     * 1). A ready entry still launches the call, and the refresh path then returns the cached list
     * without a network call.
     */
    fun tryRequestData(aweme: Aweme?) {
        val key = StoryGuideCardHelper.getStoryAid(aweme) ?: return
        val needRequest = synchronized(this) {
            // This returns from tryRequestData itself, so a missing entry means no request is
            // made.
            val state = cacheMap[key] ?: return
            state.count != 1
        }
        if (needRequest) {
            scope.launch {
                loadSkylightListData(aweme, true, null, null)
            }
        }
    }

    /**
     * An explicit key wins over the aid of the aweme. The result is non-null only when the entry
     * is ready (count 2).
     */
    fun getReadyPageState(aweme: Aweme?, key: String? = null): ListPageState? {
        return synchronized(this) {
            (key ?: StoryGuideCardHelper.getStoryAid(aweme) ?: return null).run {
                cacheMap[this]?.takeIf {
                    it.count == 2
                }
            }
        }
    }

    /**
     * The lookup key is "pos-adapterKey". For example, pos 3 and adapterKey "x" look up "3-x", and
     * a null pos gives null.
     */
    fun getCachedAweme(pos: Int?, adapterKey: String?): Aweme? = synchronized(this) {
        if (pos == null) return null
        val key = keyIndex["$pos-$adapterKey"]
        awemeCache[key]
    }

    /**
     * Before adding, index entries whose target is no longer in awemeCache are dropped. A key that
     * is already present keeps its first aweme, so the same position and author are not replaced.
     */
    fun cacheInsertAweme(aweme: Aweme, pos: Int?) {
        if (pos == null) return
        synchronized(this) {
            val key = "$pos-${aweme.authorUid}"
            val iterator = keyIndex.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!awemeCache.containsKey(entry.value)) {
                    iterator.remove()
                }
            }
            if (keyIndex[key] == null) {
                keyIndex[key] = key
                awemeCache[key] = aweme
            }
        }
    }

    /**
     * Creates an empty page state for the insert aweme's story aid if none exists yet, then asks
     * for its data.
     */
    fun updateAndFetchInsertAweme(
        pos: Int,
        aweme: Aweme?,
        from: String?
    ) {
        val insertAweme = StoryGuideCardHelper.findInsertAweme(aweme)
        // A null aid is recorded under the empty string.
        requestedKeys[StoryGuideCardHelper.getStoryAid(insertAweme) ?: ""] = true

        StoryGuideCardHelper.getStoryAid(insertAweme)?.let { key ->
            synchronized(this) {
                if (!cacheMap.containsKey(key)) cacheMap[key] = ListPageState()
                cacheMap[key]
            }
        }
        tryRequestData(insertAweme)
    }

    /**
     * On a refresh with a ready entry, the cached list is returned and no fetch is made. Otherwise
     * the entry is marked requesting, and one of the two back ends is chosen by the mix-rank
     * switch. Any thrown error is reported and returned as ApiResult.Error. On a refresh, the
     * entry is also marked failed, unless it is already ready.
     */
    suspend fun loadSkylightListData(
        aweme: Aweme?,
        isRefresh: Boolean,
        cursor: String?,
        requestCallback: ((key: String?, cursor: String?) -> Unit)?
    ): ApiResult<String> {
        val key = StoryGuideCardHelper.getStoryAid(aweme)
        try {
            // Both ids must parse for the follow list to be built. If either is null, the request
            // goes out with no InsertStory.
            val authorId = aweme?.aid?.let { CastLongProtector.parseLong(it) }
            val starterId = aweme?.authorUid?.let { CastLongProtector.parseLong(it) }
            val currentState = getReadyPageState(null, key)
            if (isRefresh && currentState != null) {
                requestCallback?.invoke(key, currentState.cursor)
                // A cursor is only returned alongside the data when more pages exist.
                return if (currentState.hasMore) {
                    ApiResult.createWithDefaults(
                        data = currentState.awemes,
                        cursor = currentState.cursor
                    )
                } else {
                    SuccessResult(currentState.awemes)
                }
            } else {
                // Only the count changes here, because the null list makes updatePageState stop
                // after setting it.
                updatePageState(aweme, key, 1, null, null, "", null, null)
            }
            val storyFollowList =
                if (authorId != null && starterId != null)
                    InsertStory(
                        starterId,
                        authorId
                    )
                else null
            val result = if (!SkylightMixRankConfig.isMixRankEnabled()) {
                loadStoryFeedPage(
                    aweme = aweme,
                    key = key,
                    isRefresh = isRefresh,
                    cursor = cursor,
                    storyFollowList = storyFollowList,
                    requestCallback = requestCallback,
                    errorMessage = currentState?.errorMessage
                )
            } else {
                requestMixRankSkylightData(
                    aweme = aweme,
                    key = key,
                    isRefresh = isRefresh,
                    cursor = cursor,
                    storyFollowList = storyFollowList,
                    requestCallback = requestCallback
                )
            }
            return result
        }catch (it: Throwable) {
            // A failure while loading more does not touch the stored state.
            if (isRefresh) {
                updatePageState(aweme, key, 3, null, null, "", null, null)
            }
            val path = if (SkylightMixRankConfig.isMixRankEnabled()) "skylight/feed"
                    else "get_feed_by_page"
            val skylightService = SkylightServiceProvider.skylightServiceProvider.getSkylightCommonService()

            skylightService
                .reportError(
                    "fyp_card",
                    it,
                    mapOf(
                        "api_path" to path,
                        "checkpoint" to "StoryGuideCardRepo#loadSkylightListData",
                        "repo_name" to "StoryGuideCardRepo",
                        "is_refresh" to "$isRefresh"
                    )
                )
            return ApiResult.Error(Exception(it))
        }
    }

    suspend fun requestMixRankSkylightData(
        aweme: Aweme?,
        key: String?,
        isRefresh: Boolean,
        cursor: String?,
        storyFollowList: InsertStory?,
        requestCallback: ((key: String?, cursor: String?) -> Unit)?
    ): ApiResult<String> {
        // requestTime is 1 for a refresh and 3 for loading more.
        val sceneStrategy = listOf(1)
        val skylightService = SkylightServiceProvider.skylightServiceProvider.getSkylightCommonService()
        val response = skylightService.getMixRankSkylight(
            scene = SceneType.GUIDE_CARD.value,
            sceneStrategy = sceneStrategy,
            additionText = null,
            cursor = cursor,
            storyFollowList = storyFollowList,
            feedType = 0,
            requestTime = if (isRefresh) 1 else 3,
            refreshType = SkylightRefreshType.DEFAULT.type,
            extraMap = CommonParams.getParams(),
            loadMoreSameCount = 0,
            loadMoreType = 0,
            false
        )
        val awemes = extractAwemes(response, SceneType.GUIDE_CARD.value)
        // Paging data comes only from the response part for the guide-card scene. If that part is
        // missing, hasMore is null and the cursor becomes an empty string.
        val sceneResponse = response.sceneResponses?.firstOrNull { it.scene == SceneType.GUIDE_CARD.value }
        val pageControl = sceneResponse?.pageControl
        val hasMore = pageControl?.hasMore
        val cursorValue = pageControl?.pageControlToken ?: ""
        return onFetchSkylightDataSuccess(
            aweme = aweme,
            key = key,
            awemes = awemes,
            hasMore = hasMore,
            isRefresh = isRefresh,
            cursor = cursorValue,
            requestCallback = requestCallback,
            errorMessage = null
        )
    }

    /**
     * The entry is set to ready before the callback runs, so the callback can read the new state.
     * Callers get copies of the awemes, not the stored list. An empty list is returned when awemes
     * is null.
     */
    fun onFetchSkylightDataSuccess(
        aweme: Aweme?,
        key: String?,
        awemes: List<Aweme>?,
        hasMore: Boolean?,
        isRefresh: Boolean,
        cursor: String?,
        requestCallback: ((key: String?, cursor: String?) -> Unit)?,
        errorMessage: String?,
    ): ApiResult<String> {
        updatePageState(aweme, key, 2, isRefresh, hasMore, cursor, awemes, errorMessage)
        requestCallback?.invoke(key, cursor)
        val awemesForSkylight = awemes?.let { StoryGuideCardHelper.copyAwemes(it) } ?: emptyList()
        // A null hasMore is treated as no more pages.
        return if (hasMore == true) {
            ApiResult.createWithDefaults(data = awemesForSkylight, cursor = cursor)
        } else {
            SuccessResult(awemesForSkylight)
        }
    }

    /**
     * Changes only entries that already exist. A ready entry ignores requesting (1) and failed
     * (3), but a new ready update still applies. The count is always written first, and the other
     * fields change only when isRefresh, hasMore and awemes are all non-null. So a ready update
     * with a null hasMore leaves the old list in place.
     */
    fun updatePageState(
        aweme: Aweme?,
        key: String?,
        count: Int,
        isRefresh: Boolean?,
        hasMore: Boolean?,
        cursor: String?,
        awemes: List<Aweme>?,
        errorMessage: String?
    ) {
        val targetKey = key ?: StoryGuideCardHelper.getStoryAid(aweme) ?: return
        synchronized(this) {
            val list = cacheMap[targetKey] ?: return
            // A ready state is not overwritten by a new request or a failure.
            if (list.count == 2 && (count == 1 || count == 3)) return
            list.count = count
            if (isRefresh == null || hasMore == null || awemes == null) return
            list.hasMore = hasMore
            list.cursor = cursor
            list.errorMessage = errorMessage
            // A refresh replaces the list, and a page load appends copies to it.
            if (isRefresh) {
                list.awemes = StoryGuideCardHelper.copyAwemes(awemes)
            } else {
                list.awemes.addAll(StoryGuideCardHelper.copyAwemes(awemes))
            }
        }
    }

    suspend fun loadStoryFeedPage(
        aweme: Aweme?,
        key: String?,
        isRefresh: Boolean,
        cursor: String?,
        storyFollowList: InsertStory?,
        requestCallback: ((key: String?, cursor: String?) -> Unit)?,
        errorMessage: String?
    ): ApiResult<String> {
        val followListStr = storyFollowList?.let { SkylightTabUtil.storyToJson(it) }
        val skylightService = SkylightServiceProvider.skylightServiceProvider.getSkylightCommonService()
        // A refresh starts at 0. Otherwise the cursor string is parsed as a number, so "20" gives
        // 20, while a null or non-numeric cursor falls back to 0.
        val response = skylightService.getStoryFeedByPage(
            cursor = if (isRefresh) 0 else cursor?.toLongOrNull() ?: 0,
            bottomTabName = null,
            skylightFollowList = followListStr,
            sceneType = SceneType.GUIDE_CARD,
            firstViewState = 0,
            skylightRankScene = 0,
            extParamsJson = null,
            enterTime = 0,
            refreshType = SkylightRefreshType.DEFAULT.type,
            rangeType = null,
            selectedLabelId = null,
            apiPath = null,
            errorMessage = errorMessage
        )
        // The numeric cursor is turned into text for storage. The response's page control token is
        // kept as the entry's errorMessage, and loadSkylightListData passes it back on the next
        // page load.
        return onFetchSkylightDataSuccess(
            aweme = aweme,
            key = key,
            awemes = response.awemes,
            hasMore = response.hasMore,
            isRefresh = isRefresh,
            cursor = "${response.cursor}",
            requestCallback = requestCallback,
            errorMessage = response.pageControlToken
        )
    }
}
