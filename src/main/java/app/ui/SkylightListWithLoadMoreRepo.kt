/*
 * Loads one further page of the skylight strip and folds it into the paging state kept on the pod
 * passed in the params. loadPage checks login, the page token and cancellation, then sends the
 * request to one of two backends, the by-page story feed or the mix-rank endpoint, depending on
 * SkylightMixRankConfig. Each path re-checks cancellation after its request, merges the new page
 * into the shared pod in place, and builds a copied pod that onLoadMorePodChanged receives.
 * applyPageResult then reloads the items under the shared mutex, clears the callback with null,
 * and wraps the items.
 */
package app.ui

import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightSkylightUser
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import kotlinx.coroutines.sync.withLock

/**
 * 天窗列表加载更多
 * 分页数据保存在 InboxHorizontalTopListCombinePod 中
 */
class SkylightListWithLoadMoreRepo : SkylightPageResolver {

    /**
     * Returns without any request when the user is not logged in, the page token is null or empty,
     * or the cancel checker reports this token as cancelled.
     */
    override suspend fun loadPage(params: FetchSkylightDataParams): ApiResult<String> {
        if (!LegacySkylightInboxBridge.accountUserService.isLogin()) {
            return ErrorResult(Exception("not login"))
        }

        val t = params.pageToken
        if (t.isNullOrEmpty()) {
            return ErrorResult(Exception("page token is empty"))
        }

        val cc = params.cancelChecker
        if (cc != null && cc.invoke(t)) {
            OptimizerHelper.blackDenseRegionValue

            Logger3.info(
                "SkylightListWithLoadMoreRepo",
                "fetchSkylightData, cancel before load more",
            )
            return CancelledResult("cancel before load more")
        }

        // Which backend runs is decided per call, so a config change applies from the next
        // load-more.
        return if (SkylightMixRankConfig.isEnabled()) {
            requestMixRankSkylight(params)
        } else {
            requestGetFeedByPage(params)
        }
    }

    /**
     * Parses the page token as a Long, so a non-numeric token is sent as origin 0. maxTotalCount
     * is sent only when the configured value is positive: 50 goes as 50L, while 0 or a negative
     * value goes as null.
     */
    suspend fun requestGetFeedByPage(params: FetchSkylightDataParams): ApiResult<String> {
        if (ExperimentHelper3.isDebugEnabled()) {
            return SuccessResult(emptyList<String>())
        }

        val isLite = if (ClientSettings.isLite()) 1 else 0
        val friendsCount = LegacySkylightInboxBridge.accountUserService?.curUser?.friendCount ?: 0
        val followingCount = LegacySkylightInboxBridge.accountUserService?.curUser?.followingCount ?: 0
        val skylightCommonService = SkylightServiceProvider.provider.getSkylightCommonService()

        val response = skylightCommonService.getStoryFeedByPage(
            originAids = params.pageToken?.toLongOrNull() ?: 0L,
            count = SkylightLoadMoreConfigHolder.getConfig().loadMorePageCount,
            secretReq = null,
            scene = MafTab.INBOX_TAB,
            friendCount = friendsCount,
            followingCount = followingCount,
            maxImprId = null,
            isLite = isLite,
            refreshType = SkylightRefreshType.DEFAULT.type,
            modifyPreAwemeCnt = null,
            maxTotalCount = SkylightLoadMoreConfigHolder.getConfig().maxStoryTotalCount
                .takeIf { it > 0 }
                ?.toLong(),
            maxPackUserStoryCount = SkylightLoadMoreConfigHolder.getConfig()
                .maxPackUserStoryCount,
            passThroughPageToken = params.passthroughPageToken,
        )
        // Cancellation is checked again after the request, so a page that arrives for a cancelled
        // token returns before the pod is modified.
        val cc2 = params.cancelChecker
        if (cc2 != null && cc2.invoke(params.pageToken)) {
            OptimizerHelper.blackDenseRegionValue
            Logger3.info(
                "SkylightListWithLoadMoreRepo",
                "requestGetFeedByPage, cancel after load more",
            )
            return CancelledResult("cancel after load more")
        }

        // 更新分页状态到 Pod
        val pod = params.skylightPod
        val existingStory = pod.storyGetFeedByPageResponse
        // The first page is stored as it is, and later pages are merged into it.
        if (existingStory == null) {
            pod.storyGetFeedByPageResponse = response
        } else {
            // On demotion the new page's content is dropped. The stored data stays, but hasMore
            // becomes false, the cursor becomes 0 and the token is cleared, which ends further
            // paging.
            if (response.isDemotioned == true) {
                val demoteResponse = existingStory.copy(
                    awemes = existingStory.awemes,
                    hasMore = false,
                    cursor = 0L,
                    totalCnt = existingStory.totalCnt,
                    highlightTotalCount = existingStory.highlightTotalCount,
                    skylightStoryUsers = existingStory.skylightStoryUsers,
                    isDemotioned = existingStory.isDemotioned,
                    userLatestStoryNotes = existingStory.userLatestStoryNotes,
                    skylightAutoDisplay = existingStory.skylightAutoDisplay,
                    skylightSort = existingStory.skylightSort,
                    insertCards = existingStory.insertCards,
                    pageControlToken = null,
                    highlightUsers = existingStory.highlightUsers,
                )
                pod.storyGetFeedByPageResponse = demoteResponse
            } else {
                // 合并 awemes
                val mergedAwemes = arrayListOf<Aweme>()
                existingStory.awemes?.let { mergedAwemes.addAll(it) }
                response.awemes?.let { mergedAwemes.addAll(it) }

                // 合并 highlightUsers
                val mergedHighlightUsers = arrayListOf<HighlightSkylightUser>()
                existingStory.highlightUsers?.let { mergedHighlightUsers.addAll(it) }
                response.highlightUsers?.let { mergedHighlightUsers.addAll(it) }

                // 更新其他字段
                val mergedResponse = existingStory.copy(
                    awemes = mergedAwemes,
                    hasMore = response.hasMore,
                    cursor = response.cursor,
                    totalCnt = existingStory.totalCnt,
                    highlightTotalCount = existingStory.highlightTotalCount,
                    skylightStoryUsers = existingStory.skylightStoryUsers,
                    isDemotioned = existingStory.isDemotioned,
                    userLatestStoryNotes = existingStory.userLatestStoryNotes,
                    skylightAutoDisplay = existingStory.skylightAutoDisplay,
                    skylightSort = existingStory.skylightSort,
                    insertCards = existingStory.insertCards,
                    pageControlToken = response.pageControlToken,
                    highlightUsers = mergedHighlightUsers,
                )
                pod.storyGetFeedByPageResponse = mergedResponse
            }
        }

        // 降级或没有更多数据时，移除 bizType 为 4 和 7 的数据，否则不带 skylightData
        val newSkylightData = if ((response.isDemotioned == true) || !response.hasMore) {
            pod.skylightData?.let { skylightData ->
                skylightData.copy(
                    dataList = skylightData.dataList?.filterTo(ArrayList()) {
                        it.bizType != 4 && it.bizType != 7
                    },
                ).also { cloned ->
                    if (response.isDemotioned != true) {
                        cloned.extra = response.extra
                        cloned.status_code = response.status_code
                        cloned.status_msg = response.status_msg
                    }
                }
            }
        } else {
            null
        }
        // The copy carries the raw page response, while the merged result stays on the original
        // pod object through the assignments above.
        val newPod = pod.copy(
            storyGetFeedByPageResponse = response,
            skylightData = newSkylightData,
            isLoadMore = true,
        )

        // Listeners see the new pod before items are loaded, and applyPageResult resets the
        // callback with null afterwards, so the two calls bracket the load.
        params.onLoadMorePodChanged?.invoke(newPod)

        return applyPageResult(newPod, params, false)
    }

    /**
     * Resets MixRankConfigHolder before the request, because requestMixRankPage reads its scene
     * map when the service scene is requested.
     */
    suspend fun requestMixRankSkylight(params: FetchSkylightDataParams): ApiResult<String> {
        MixRankConfigHolder.getInstance().reset()

        val storyEnable = !params.isInImmersiveFeed
        val isInbox = !ExperimentHelper3.isDebugEnabled()
        // In the immersive feed with debug enabled, both flags are false, so no request is made
        // and an empty success is returned.
        if (storyEnable || isInbox) {
            // The second value is loadMoreForStory. With allowCache false it is true only in the
            // immersive feed with a non-empty token, and applyPageResult uses it as hasCache.
            val (lastResponse, hasCache) = requestMixRankPage(params, allowCache = false, isService = storyEnable, isInbox = isInbox)
            val cc = params.cancelChecker
            if (cc != null && cc.invoke(params.pageToken)) {
                OptimizerHelper.blackDenseRegionValue
                Logger3.info(
                    "SkylightListWithLoadMoreRepo",
                    "requestMixRankSkylight, cancel after load more",
                )
                return CancelledResult("cancel after load more")
            }

            val pod = params.skylightPod
            val existingSkylight = pod.mixRankSkylightData
            // The first mix-rank page is stored as it is. If a stored page has no scene responses,
            // the pod is left unchanged.
            if (existingSkylight == null) {
                pod.mixRankSkylightData = lastResponse
            } else {
                val existingScenes = existingSkylight.sceneResponses
                if (existingScenes.isNotEmpty()) {
                    // This flag is true when hasScene finds the inbox scene in the latest
                    // response. In that case the inbox pageControl is closed (hasMore false, no
                    // token) and the new items are not appended.
                    val onlyHasInbox = lastResponse.hasScene(MafTab.INBOX_TAB.value)
                    // Only the inbox scene entry is rewritten, and every other scene response is
                    // kept unchanged.
                    val newScenes = existingScenes.map { sceneResponse ->
                        val scene = sceneResponse.scene
                        if (scene == MafTab.INBOX_TAB.value) {
                            val sceneResponseLastScene =
                                lastResponse.sceneResponses.firstOrNull { it.scene == scene }
                            val sceneResponsePageControl = sceneResponse.pageControl
                            if (onlyHasInbox) {
                                sceneResponse.copy(
                                    pageControl = sceneResponsePageControl?.copy(
                                        hasMore = false,
                                        pageControlToken = null,
                                    ),
                                )
                            } else {
                                val lastScenePageControl = sceneResponseLastScene?.pageControl
                                // The latest page's entity ids are placed before the stored ones.
                                // For example, stored [a, b] and latest [c] give [c, a, b].
                                // hasMore and the token come from the latest page, and hasMore
                                // defaults to false when the latest page has no pageControl.
                                val sceneResponsePageControlEntityIds = sceneResponsePageControl?.sceneEntityIds ?: emptyList()
                                val lastScenePageControlEntityIds = lastScenePageControl?.sceneEntityIds ?: emptyList()
                                sceneResponse.copy(
                                    pageControl = sceneResponsePageControl?.copy(
                                        sceneEntityIds = lastScenePageControlEntityIds + sceneResponsePageControlEntityIds,
                                        hasMore = lastScenePageControl?.hasMore ?: false,
                                        pageControlToken = lastScenePageControl?.pageControlToken,
                                    ),
                                )
                            }
                        } else {
                            sceneResponse
                        }
                    }

                    val newSkylightItems = if (onlyHasInbox){
                        existingSkylight.skylightItems
                    } else {
                        // As with the entity ids, the latest items are placed before the stored
                        // items.
                        lastResponse.skylightItems + existingSkylight.skylightItems
                    }
                    pod.mixRankSkylightData = pod.mixRankSkylightData?.copy(
                        skylightItems = newSkylightItems,
                        sceneResponses = newScenes,
                    )
                }
            }

            // Inbox 场景降级或没有更多数据时，移除 bizType 为 4 和 7 的数据，否则不带 skylightData
            val onlyHasInbox = lastResponse.hasScene(MafTab.INBOX_TAB.value)
            // A latest response with no inbox scene or no pageControl counts as having no more
            // inbox data.
            val lastInboxHasMore = lastResponse.sceneResponses.firstOrNull { it.scene == MafTab.INBOX_TAB.value }?.pageControl?.hasMore ?: false
            // The filter is applied under the same rule as the story path, keyed on the inbox
            // scene. extra and status are copied onto the clone only when onlyHasInbox is false.
            val newSkylightData = if (onlyHasInbox || !lastInboxHasMore) {
                pod.skylightData?.let { skylightData ->
                    skylightData.copy(
                        dataList = skylightData.dataList?.filterTo(ArrayList()) {
                            it.bizType != 4 && it.bizType != 7
                        },
                    ).also { cloned ->
                        if (onlyHasInbox.not()) {
                            cloned.extra = lastResponse.extra
                            cloned.status_code = lastResponse.status_code
                            cloned.status_msg = lastResponse.status_msg
                        }
                    }
                }
            } else null
            // The copied pod carries the latest raw response, while the merged data stays on the
            // shared pod.
            val newPod = pod.copy(
                skylightData = newSkylightData,
                mixRankSkylightData = lastResponse,
                isLoadMore = true,
            )

            params.onLoadMorePodChanged?.invoke(newPod)

            return applyPageResult(newPod, params, hasCache)
        } else {
            return SuccessResult(emptyList<String>())
        }
    }

    /**
     * 在锁内加载列表数据，并根据 pageToken 返回对应的结果
     * @param pod 合并后的分页数据
     * @param params 分页所需的参数
     * @param hasCache 为 true 时即使 pageToken 为空也返回带分页信息的结果
     */
    suspend fun applyPageResult(
        pod: InboxHorizontalTopListCombinePod,
        params: FetchSkylightDataParams,
        hasCache: Boolean,
    ): ApiResult<String> {
        // The token is read from the pod passed in before the items load. A non-empty token or
        // hasCache produces a result that carries paging data; otherwise a plain success is
        // returned.
        val pageToken = pod.pageToken()
        // The mutex keeps this load from overlapping other loads that share params.mutex.
        val items = params.mutex.withLock {
            params.loaderContext.loadItems()
        }
        params.onLoadMorePodChanged?.invoke(null)
        return if (pageToken.isNullOrEmpty().not() || hasCache) {
            ApiResult.createWithDefaults<String>(
                loadMoreData = items,
                lastTraceId = pageToken,
            )
        } else {
            SuccessResult(items)
        }
    }

    suspend fun requestMixRankPage(params: FetchSkylightDataParams, allowCache: Boolean, isService: Boolean, isInbox: Boolean): Pair<MixRankSkylightResponse, Boolean> {
        // A non-empty page token marks the call as a load-more.
        val isLoadMore = StringCheckUtils.isNotEmpty(params.pageToken)

        // 请求的事件类型
        val eventTypeList = mutableListOf<Int>().apply {
            if (isInbox) {
                add(1)
                if (Mob3.isEnabled()){
                    add(3)
                }
            }
            if (isService) {
                add(2)
            }
        }

        val isLite = if (ClientSettings.isLite()) 1 else 0
        val friendsCount = LegacySkylightInboxBridge.accountUserService?.curUser?.friendCount ?: 0
        val followingCount = LegacySkylightInboxBridge.accountUserService?.curUser?.followingCount ?: 0
        // The second returned value depends only on allowCache, the immersive-feed flag and the
        // token, not on the response.
        val loadMoreForStory = !allowCache && params.isInImmersiveFeed && isLoadMore

        val skylightCommonService = SkylightServiceProvider.provider.getSkylightCommonService()
        // The scene map is sent only for service requests and is read after the reset in
        // requestMixRankSkylight.
        val mixRankSkylightResponse = skylightCommonService.getMixRankSkylight(
            scene = MafTab.INBOX_TAB.value,
            eventTypeList = eventTypeList,
            count = SkylightLoadMoreConfigHolder.getConfig().loadMorePageCount,
            originAids = params.pageToken,
            secretReq = null,
            isLite = isLite,
            returnCount = 3,
            refreshType = SkylightRefreshType.DEFAULT.type,
            sceneInfoList_ = if (isService) MixRankConfigHolder.getInstance().getSceneMap() else null,
            friendCount = friendsCount,
            followingCount = followingCount,
            refreshRequestByInbox = params.isInImmersiveFeed,
        )
        return Pair(mixRankSkylightResponse, loadMoreForStory)
    }
}
