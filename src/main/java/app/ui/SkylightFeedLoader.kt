/*
 * Loads skylight (story bar) data over the network and fans the result out to the unread-state
 * assigner, story downloader, tracker, story queue and feed cache. Both suspend fetchers follow
 * the same order: run the request inside runCatching, report metadata and timing even on failure,
 * rethrow the failure, then process the response. The scene helpers translate a scene into the
 * priority that keys SkylightCache3, the analytics page name, and the home tab type the feed cache
 * expects. The only state held here is the lazily resolved feed cache; everything else is reached
 * through singletons on each call.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.aweme.story.inbox.StoryInsertCard

/**
 * Fetches skylight (story bar) data from the server and hands the results
 * to the story caches, queues and trackers.
 */
object SkylightFeedLoader {

    /** Feed cache that receives the loaded story items per tab. */
    private val feedCacheLazy: Lazy<FeedEventListener3> = lazy {
        // Resolved on first access through Kotlin's default synchronized lazy, so every later call
        // reuses the same FeedCacheManager instance.
        FeedCacheManager
    }

    // ----- Scene Mapping Utilities -----

    /** Priority mapping for various scenes */
    fun getTabPriority(scene: SkylightScene): Int {
        // The result is the slot key passed to SkylightCache3.getSkylightData, e.g. FOLLOW_TAB
        // gives 2; GROUP_CHAT, GUIDE_CARD and any other scene give -1.
        return when (scene) {
            SkylightScene.FRIENDS_TAB -> 0
            SkylightScene.FYP_TAB -> 1
            SkylightScene.FOLLOW_TAB -> 2
            SkylightScene.INBOX_TAB -> 3
            else -> -1
        }
    }

    /** Page name used as "enter_from" in analytics for the given scene. */
    fun getTabPageName(scene: SkylightScene): String {
        // Scenes not listed yield an empty string, which then goes unchanged into the timing event
        // and the enter_from field.
        return when (scene) {
            SkylightScene.FRIENDS_TAB -> "homepage_friends"
            SkylightScene.FYP_TAB -> "homepage_hot"
            SkylightScene.FOLLOW_TAB -> "homepage_follow"
            SkylightScene.INBOX_TAB -> "notification_page"
            SkylightScene.GROUP_CHAT -> "chat_list"
            SkylightScene.GUIDE_CARD -> "fyp_card"
            else -> ""
        }
    }

    // ----- Feed Cache Event Dispatchers -----

    /**
     * Pushes the loaded items of [scene] to the feed cache.
     *
     * On refresh the cache's "feed replaced" handler is used,
     * otherwise its "feed refreshed" handler.
     */
    fun notifyFeedCache(scene: SkylightScene, items: List<Any>?, isRefresh: Boolean) {
        // Null and empty lists return here, before the lazy cache is ever resolved.
        if (items == null) return
        if (items.isEmpty()) return

        // Only five scenes have a tab type; GROUP_CHAT and any other scene fall to the else
        // branch, which returns without notifying.
        val tabType: HomeTabType = when (scene) {
            SkylightScene.INBOX_TAB -> NotificationHomeTab
            SkylightScene.FRIENDS_TAB -> FriendsHomeTab
            SkylightScene.FOLLOW_TAB -> FollowHomeTab
            SkylightScene.FYP_TAB -> HotHomeTab
            SkylightScene.GUIDE_CARD -> StoryGuideCardType
            else -> return // unknown scene — skip
        }

        // The first call here triggers the lazy resolution of the cache.
        val repository = feedCacheLazy.value
        if (isRefresh) {
            repository.onFeedReplaced(tabType, items)
        } else {
            repository.onFeedRefreshed(tabType, items)
        }
    }

    // ----- Data Fetching (suspend) -----

    /**
     * Fetches skylight mix-rank data from the network.
     *
     * Reports timing and result analytics, attaches live room data to the
     * live items, assigns unread story state, updates the story list,
     * tracking, queues and feed cache, and finally drops items whose author
     * is filtered by the story guide state when that experiment is on.
     *
     * @param params the request parameters.
     * @param trackingHook optional callback receiving the request result summary.
     */
    suspend fun fetchMixRankData(
        params: MixRankSkylightRequest,
        trackingHook: ((SkylightRequestMetaData) -> Unit)?
    ): MixRankSkylightResponse {

        // Taken before the call so elapsed time covers only the request, and reused later as the
        // refreshTime stamp of refreshed scenes.
        val startTime = System.currentTimeMillis()
        // Capturing the failure lets the tracking below run for both outcomes; the failure is
        // rethrown only after reporting.
        val deferredResult = runCatching {
            SkylightApiHelper.getSkylightApi().fetchMixRankSkylightData(params)
        }

        // ----- Track request result and loadmore analytics -----
        if (params.requestsByScene.size == 1) {
            // Analytics are reported only when the request targets exactly one scene; multi-scene
            // requests skip all of this block.
            val singleRequest = params.requestsByScene.firstOrNull()
            if (singleRequest != null) {
                // A page token means this request loads more items
                val hasPageToken = !singleRequest.pageControlToken.isNullOrEmpty()
                val responseOrNull = deferredResult.getOrNull()

                // success is true only when a response exists and its status_code is 0; on failure
                // statusCode becomes -1, statusMsg empty and dataCount 0, and pullType falls back
                // to -1 when the biz params chain is missing.
                val trackingMeta = SkylightRequestMetaData(
                    success = responseOrNull?.status_code == 0,
                    loadMore = hasPageToken,
                    pullType = params.bizParams?.commonBizParams?.pullType ?: -1,
                    dataCount = responseOrNull?.let { r ->
                        MixRankSkylightUtils.getUserIds(r, singleRequest.scene)?.size
                    } ?: 0,
                    statusCode = responseOrNull?.status_code ?: -1,
                    statusMsg = responseOrNull?.status_msg ?: "",
                    error = deferredResult.exceptionOrNull()
                )
                trackingHook?.invoke(trackingMeta)

                // A null scene is passed to sceneToTab as zero.
                val scene = SkylightTabUtil.sceneToTab(NumberUtils.orZero(singleRequest.scene))
                val elapsed = System.currentTimeMillis() - startTime
                // elapsed is measured after the request and metadata build, so it includes no
                // response processing.
                EventLogger6.logEvent("skylight_network_request_time", FetchResultReportLambda(elapsed, trackingMeta, getTabPageName(scene)))

                if (hasPageToken) {
                    val isSuccess = responseOrNull?.status_code == 0
                    val reqId = responseOrNull?.extra?.logid ?: ""
                    val loadmorePos = params.bizParams?.storyBizParams?.loadmorePosition ?: 0
                    // Same page name as the one logged with the timing event above.
                    val pageName = getTabPageName(SkylightTabUtil.sceneToTab(NumberUtils.orZero(singleRequest.scene)))

                    val eventParams = EventParams3().apply {
                        putSanitized("enter_from", pageName)
                        // is_inner is "1" only for loadmorePosition 2; a missing position defaults
                        // to 0 and gives "0".
                        putSanitized("is_inner", if (loadmorePos == 2) "1" else "0")
                        putSanitized("result", if (!isSuccess) "0" else "1")
                        putSanitized("req_id", reqId)
                    }
                    EventLogger13.trackEventAll("ttsocial_skylight_loadmore_result", eventParams.params)
                }
            }
        }

        // ----- Process the response -----

        val response = deferredResult.getOrThrow()
        // Reaching this line means the request succeeded, because getOrThrow has already rethrown
        // any captured failure.
        val items = response.skylightItems

        // Group 1: stories
        val storyGroup = items.filter { it.bizGroup == 1 }
        // Group 1 items without bizData or a skylightStory are dropped here.
        val skylightItems = storyGroup.mapNotNull { it.bizData?.skylightStory }

        // Extract awemes from story items
        val awemes = skylightItems.mapNotNull { it.aweme }

        // Awemes of active story notes
        val storyUsers = skylightItems.mapNotNull { story ->
            story.userStoryNote?.let { note ->
                if (note.status == 1) note.aweme else null
            }
        }

        // Group 2: live rooms
        val reqId = response.extra?.logid
        // Group 2 items are mutated in place, so the returned response carries the parsed room and
        // user fields; items without bizData or roomInfo are left untouched.
        items.forEach { item ->
            if (item.bizGroup == 2) {
                val liveData = item.bizData
                if (liveData != null) {
                    val roomData = liveData.roomInfo
                    if (roomData != null) {
                        // Parse the room JSON; a parse failure leaves the room unset
                        val slimRoom: SlimRoom? = try {
                            // A parse failure yields null, and the item's existing slimRoom is
                            // then left as it was.
                            GsonHolder3.fromJson(roomData, SlimRoom::class.java)
                        } catch (e: Throwable) {
                            null
                        }
                        if (slimRoom != null) {
                            item.slimRoom = slimRoom
                        }
                        // Raw room data on the user
                        val user = item.bizData?.user
                        // The raw room JSON is stored on the user even when parsing failed.
                        user?.roomData = roomData

                        val user2 = item.bizData?.user
                        if (user2 != null) {
                            // roomId becomes 0 when no SlimRoom is set on the item.
                            val roomId = item.slimRoom?.id ?: 0L
                            user2.roomId = roomId
                        }

                        val user3 = item.bizData?.user
                        // The response log id is attached to the user; it may be null when the
                        // response has no extra.
                        user3?.setRequestId(reqId)
                    }
                }
            }
        }

        // Story users of all scene responses
        val storyUserSummary = response.sceneResponses.mapNotNull {
            // Scene responses without story control users contribute nothing.
            it.businessControl?.storyControl?.users
        }

        // Users are merged across scenes, keeping the first entry for each userId.
        val flattenedUsers = storyUserSummary.flatten().distinctBy { it.userId }

        // Assign unread story status.
        val enableLiteMode = params.bizParams?.storyBizParams?.clientControlParams
            ?.enableStoryCollectionLiteAuthor == true
        // Lite mode is on only when every link of the params chain exists and the flag is true.
        FeedCacheManager.assignUnreadStoryIds(
            itemList = awemes,
            userFilterMap = flattenedUsers,
            enableLiteMode = enableLiteMode
        )

        val downloader = AppServices.INSTANCE.getStoryDownloader()
        // Only awemes of story notes with status 1 are passed as the story users list.
        downloader.updateList(awemes, response.extra?.logid, storyUsers, true)

        // Scene used for tracking
        val scene = params.requestsByScene.firstOrNull()?.scene
        // The tracking scene comes from the first request only; an unmatched or null scene maps to
        // RecScene.DEFAULT.
        val sceneForTracking = when {
            scene == SkylightScene.INBOX_TAB.value -> RecScene.INBOX_TOP_LIST
            scene == SkylightScene.FRIENDS_TAB.value -> RecScene.FRIENDS_SKYLIGHT
            scene == SkylightScene.FOLLOW_TAB.value -> RecScene.FOLLOW_SKYLIGHT
            scene == SkylightScene.GUIDE_CARD.value -> RecScene.STORY_GUIDE_CARD
            scene == SkylightScene.FYP_TAB.value -> RecScene.FYP_SKYLIGHT
            else -> RecScene.DEFAULT
        }

        val userFilterMaps = awemes.mapNotNull { it.userStory?.userFilterStoryInfo }
        StoryTracker.INSTANCE.trackFeed(
            SkylightTypeStory.STORY,
            sceneForTracking,
            awemes,
            userFilterMaps
        ) { }

        // ----- Per scene response: cache stamp, queue, feed cache, story cards -----
        var storyCardsHandled = false
        // Each scene response is matched to its request by scene value; a missing request has a
        // null token, so that scene counts as a refresh.
        response.sceneResponses.forEach { sceneResponse ->
            val matchingReq = params.requestsByScene.firstOrNull {
                it.scene == sceneResponse.scene
            }
            // No page token means this scene was refreshed
            val isRefresh: Boolean = matchingReq?.pageControlToken.isNullOrEmpty()

            val sceneUsers = MixRankSkylightUtils.getUserIds(response, sceneResponse.scene)
            val sceneType = SkylightTabUtil.sceneToTab(sceneResponse.scene)
            val responseReqId = response.extra?.logid

            // Refreshed scenes stamp their cache slot with this request's start time and log id;
            // when getSkylightData returns null, for example for a -1 priority, the safe calls
            // skip the stamp.
            if (isRefresh) {
                val priority = getTabPriority(sceneType)
                val skylightData = SkylightCache3.getSkylightData(priority)
                skylightData?.refreshTime = startTime
                skylightData?.requestId = responseReqId
            }

            // The story queue is informed before the feed cache, and both receive the same refresh
            // flag.
            AppServices.INSTANCE.getStoryQueue()?.onFeedLoaded(sceneType, sceneUsers, isRefresh)

            // On refresh the feed cache replaces the tab's items; otherwise they go to its
            // refreshed handler.
            notifyFeedCache(sceneType, sceneUsers, isRefresh)

            // Only the first non-empty set of story cards is handled
            val storyControl = sceneResponse.businessControl?.storyControl
            val insertCards: List<StoryInsertCard>? = storyControl?.storyCards
            // The flag ensures only the first scene with a non-empty card list reaches
            // handleStoryCards, even when later scenes carry cards too.
            if (!storyCardsHandled && !insertCards.isNullOrEmpty()) {
                AppServices.INSTANCE.getStoryFeedPolicy()?.handleStoryCards(insertCards)
                storyCardsHandled = true
            }
        }

        // ----- Apply exclusion filter -----
        if (ExperimentChecker.isEnabled()) {
            // Collects the items whose story author the guide state does not report as held.
            val filtered = mutableListOf<MixRankSkylightItem>()
            var anyRemoved = false
            for (item in response.skylightItems) {
                // Items without a story aweme, such as live rooms, pass a null author id to
                // hasItem.
                val contains = AppServices.INSTANCE.getStoryGuideState()
                    .hasItem(item.bizData?.skylightStory?.aweme?.authorUid)
                if (!anyRemoved) anyRemoved = true

                if (!contains) {
                    filtered.add(item)
                }
            }

            if (anyRemoved) {
                // The copy keeps the scene responses; extra, status_code and status_msg are
                // assigned afterwards so the returned response carries the same log id and status
                // as the original.
                val newResponse = response.copy(
                    skylightItems = filtered,
                    sceneResponses = response.sceneResponses
                )
                newResponse.extra = response.extra
                newResponse.status_code = response.status_code
                newResponse.status_msg = response.status_msg
                return newResponse
            }
        }

        // The unmodified response is returned when the experiment is off.
        return response
    }

    /**
     * Paginated story feed request for a single scene.
     */
    suspend fun fetchStoryFeedByPage(
        maxCursor: Long,
        count: Long?,
        lastInboxItem: String?,
        scene: SkylightScene,
        requestType: Int,
        refreshType: Int,
        requestFrom: Int,
        enableHistory: Boolean?,
        gapCount: Int,
        lastAwemeIds: String?,
        trackingHook: ((SkylightRequestMetaData) -> Unit)?,
        pullType: Long?,
        pullCount: Long?,
        extraParams: String?
    ): StoryGetFeedByPageResponse {

        // An explicit enableHistory wins; otherwise the region consent value counts only when it
        // is exactly true, so a null value gives false.
        val isCn: Boolean = enableHistory ?: (
                ComplianceServiceProvider.getComplianceBusinessService()
                    .getRegionConsent()
                    .getValue() == true)

        // An explicit count wins; otherwise only a REFRESH request at cursor 0 uses per-scene
        // refresh counts. For example, count null, REFRESH, cursor 0 and FOLLOW_TAB gives
        // DefaultRefreshCountSetting, while cursor 50 gives LoadMoreCountSetting.
        val safeCount: Long = count ?: if (requestType == FeedRefreshType.REFRESH.type && maxCursor == 0L) {
            if (scene == SkylightScene.FYP_TAB) {
                FypRefreshCountSetting.setting.value.toLong()
            } else {
                // FRIENDS_TAB gets its own count only when both the tab check and the config flag
                // are true; otherwise it uses the default refresh count.
                if (scene == SkylightScene.FRIENDS_TAB && FriendsTabLazyHolder.isFriendsTabEnabled() && FriendsEnabledConfig.setting.value) {
                    FriendsRefreshCountSetting.setting.value
                } else {
                    DefaultRefreshCountSetting.setting.value.toLong()
                }
            }
        } else {
            LoadMoreCountSetting.setting.value
        }

        // Recently seen gids, numeric ones only
        val recentGids = if (ExperimentFlags12.isEnabled()) {
            // recentGids is null when the flag is off; when it is on, gids that
            // TextUtils.isDigitsOnly rejects are dropped.
            val recentList = RecentGidsServiceProxy.INSTANCE.getRecentGids()
            recentList.mapNotNull {
                val gid = it.gid
                if (TextUtils.isDigitsOnly(gid)) it.gid else null
            }
        } else {
            null
        }

        val mafService = pluggableSpi(ISkylightMafService::class.java)
        // useMaf is false when no ISkylightMafService implementation is found.
        val useMaf = mafService?.shouldUseMaf(scene.value) == true

        val startTime = System.currentTimeMillis()
        val fetchResult = runCatching {
            SkylightApiHelper.fetchStoryFeed(
                maxCursor,
                safeCount,
                lastInboxItem,
                scene.value,
                requestType,
                gapCount,
                refreshType,
                requestFrom,
                recentGids,
                isCn,
                lastAwemeIds,
                pullType,
                pullCount,
                extraParams,
                useMaf
            )
        }

        val responseOrNull = fetchResult.getOrNull()
        val isSuccess = responseOrNull?.status_code == 0
        // Here load-more is inferred from a non-zero cursor rather than a page token.
        val isLoadMore = maxCursor != 0L
        val resultCount = responseOrNull?.awemes?.size ?: 0

        val meta = SkylightRequestMetaData(
            success = isSuccess,
            loadMore = isLoadMore,
            pullType = requestType,
            dataCount = resultCount,
            statusCode = responseOrNull?.status_code ?: -1,
            statusMsg = responseOrNull?.status_msg ?: "",
            error = fetchResult.exceptionOrNull()
        )
        trackingHook?.invoke(meta)

        val tabName = getTabPageName(scene)
        val elapsed = System.currentTimeMillis() - startTime
        EventLogger6.logEvent("skylight_network_request_time", FetchResultReportLambda(elapsed, meta, tabName))

        // Rethrows a captured failure only after the metadata hook and timing event have run.
        val response = fetchResult.getOrThrow()

        // First page: stamp the cached skylight data
        val isFirstPull = maxCursor == 0L
        // A first page stamps the scene's cache slot the same way a refreshed scene does in
        // fetchMixRankData.
        if (isFirstPull) {
            val priority = getTabPriority(scene)
            val skylightData = SkylightCache3.getSkylightData(priority)
            skylightData?.refreshTime = startTime
            skylightData?.requestId = response.extra?.logid
        }

        // Assign unread IDs and notify downstream
        val awemeList = response.awemes ?: emptyList()
        val storyUsers = response.skylightStoryUsers
        val isModeOneOrThree = NonPersonalizedGate.isModeOneOrThree()
        // The third argument is the non-personalized mode check, occupying the slot that
        // fetchMixRankData fills with its lite flag.
        FeedCacheManager.assignUnreadStoryIds(awemeList, storyUsers, isModeOneOrThree)

        // story list manager update
        val recentUsers = if (gapCount == 1) {
            response.userLatestStoryNotes?.let { notes ->
                notes.mapNotNull { if (it.status == 1) it.aweme else null }
            }
        } else null
        val downloader = AppServices.INSTANCE.getStoryDownloader()
        downloader.updateList(awemeList, response.extra?.logid, recentUsers, true)

        // Scene and tracking event
        val sceneVal = when (scene) {
            SkylightScene.INBOX_TAB -> RecScene.INBOX_TOP_LIST
            SkylightScene.FRIENDS_TAB -> RecScene.FRIENDS_SKYLIGHT
            SkylightScene.FOLLOW_TAB -> RecScene.FOLLOW_SKYLIGHT
            SkylightScene.GUIDE_CARD -> RecScene.STORY_GUIDE_CARD
            SkylightScene.FYP_TAB -> RecScene.FYP_SKYLIGHT
            SkylightScene.GROUP_CHAT -> RecScene.GROUP_CHAT
            else -> RecScene.DEFAULT
        }

        val userFilterList = awemeList.mapNotNull { it.userStory?.userFilterStoryInfo }
        StoryTracker.INSTANCE.trackFeed(
            SkylightTypeStory.STORY,
            sceneVal,
            awemeList,
            userFilterList
        ) { }

        // Queue + filter + feed notify
        val isSubsequentRefresh = maxCursor == 0L
        val queue = AppServices.INSTANCE.getStoryQueue()
        queue?.onFeedLoaded(scene, response.awemes, isSubsequentRefresh)

        // Guide state filter
        val filtered = AppServices.INSTANCE.getStoryGuideState().onResponse(response)

        // The feed cache receives response.awemes; a null list returns inside notifyFeedCache
        // without any cache update.
        notifyFeedCache(scene, response.awemes, isSubsequentRefresh)

        // The caller receives whatever the guide state's onResponse returned for this response.
        return filtered
    }
}
