/*
 * Runs after skylight data has arrived. It marks the request as ready, may start a background
 * follow-cache update, and preloads live rooms. It then rebuilds the top-list pod from the
 * widget's cached story, skylight and mix-rank responses. The new pod is always assigned to the
 * widget, but the active status is set only when the pod holds some skylight data, live users or
 * stories. Afterwards the skylight response may be stored, the inbox page dismissed, counts
 * reported to the view tracker, and the current user's own stories preloaded. Each step reads the
 * widget's fields, and a null response skips the steps that need it.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightColdStartOptSetting
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxFragmentAbility
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * widget supplies every input response and receives the new pod. dismissAbility asks for the inbox
 * page to be dismissed once the refresh work is done.
 */
class SkylightRefreshTask(
    val widget: InboxSkylightWidgetV2,
    val dismissAbility: Boolean,
) : ActionTask {
    override fun run() {
        val skylightWidget = widget
        val shouldDismiss = dismissAbility
        SkylightTracker.isRequestDataReady = true
        FeedServiceProvider.getRefreshMonitor().markRefreshed()
        MufCache.getInstance().onSkylightRefreshed()
        val experimentEnabled = ExperimentHelper.isEnabled()
        val enableUpdateBothWay =
            LiveSkylightColdStartOptSetting.enableUpdateBothWay()
        // Decides whether live rooms are preloaded below. The experiment switch turns preloading
        // off in both branches. When two-way update is on and the experiment is off, the
        // follow-cache update is launched first and preloading still follows.
        val updateLiveRooms: Boolean
        if (enableUpdateBothWay) {
            if (experimentEnabled) {
                updateLiveRooms = false
            } else {
                val response = skylightWidget.skylightResponse
                if (response != null) {
                    // Only live entries (biz type 3) are handed on
                    val liveDataList = response.dataList?.filter { it.bizType == 3 } ?: emptyList()
                    val liveDataTask = AwS552S0100000_25(liveDataList, 1631)
                    // The refresh source here is always "inbox_refresh"
                    val refreshSource: RefreshSource = if ("inbox_refresh" == "inbox_refresh") {
                        RefreshSource.INBOX_REFRESH
                    } else if ("inbox_refresh" == "follow_page_refresh") {
                        RefreshSource.FOLLOW_PAGE_REFRESH
                    } else {
                        RefreshSource.UNKNOWN
                    }
                    val mainDispatcher = Dispatchers2.mainDispatcher
                    // The update runs on a new IO scope and is not awaited, so the preload below
                    // goes ahead without waiting for it.
                    CoroutineLauncher4.launch(
                        CoroutineScopeFactory.create(
                            IoDispatcher.dispatcher
                        ),
                        null,
                        null,
                        SkylightFollowCacheUpdater(refreshSource, liveDataTask, null),
                        3
                    )
                }
                // Set even when the response is null, in which case the preload block finds no
                // response and does nothing.
                updateLiveRooms = true
            }
        } else if (experimentEnabled) {
            updateLiveRooms = false
        } else {
            updateLiveRooms = true
        }
        if (updateLiveRooms) {
            val response = skylightWidget.skylightResponse
            if (response != null) {
                val liveDataList = response.dataList?.filter { it.bizType == 3 } ?: emptyList()
                if (!liveDataList.isEmpty()) {
                    // Only entries whose custom data has room info are collected, each paired with
                    // its user, which may be null. For example, three live entries of which one
                    // lacks room info yield two pairs.
                    val liveRooms = ArrayList<Pair<String?, User?>>()
                    for (liveData in liveDataList) {
                        val customBizData = liveData.customBizData
                        if (customBizData?.roomInfo != null) {
                            val roomInfo = customBizData.roomInfo
                            val user = customBizData.user
                            liveRooms.add(
                                Pair(
                                    roomInfo,
                                    user
                                )
                            )
                        }
                    }
                    // If the service lookup gives null, the collected rooms are dropped and
                    // nothing is preloaded.
                    val liveOuterService =
                        pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
                    liveOuterService?.preloadLiveRooms(
                        SystemClock.uptimeMillis(),
                        liveRooms
                    )
                }
            }
        }
        // Wall-clock time of this refresh, passed into the new pod.
        val refreshTime = System.currentTimeMillis()
        val storyResponse = skylightWidget.cachedFeedResponse
        val skylightResponse = skylightWidget.skylightResponse
        // Applied to the skylight response before the pod is built from it and before it is
        // stored.
        SkylightImprIdHelper.setImprIdToData(skylightResponse)
        val mixRankResponse = skylightWidget.mixRankResponse
        val activityStatus = ActivityStatusBus.getManager().getStatusConfig().isEnabled()
        val insertStory = skylightWidget.insertStory
        val insertStoryUid = insertStory?.userId?.toString()
        val currentPod = skylightWidget.topListPod
        // The re-rank sequence and type carry over from the pod being replaced. With no pod, 0 and
        // the default exit type are used.
        val reRankSequence = currentPod?.reRankSequence ?: 0
        val previousPod = skylightWidget.topListPod
        val reRankType = previousPod?.reRankType ?: SkylightExitType.DEFAULT.type
        val newPod = InboxHorizontalTopListCombinePod(
            null,
            refreshTime,
            storyResponse,
            0L,
            false,
            skylightResponse,
            mixRankResponse,
            null,
            null,
            activityStatus,
            false,
            insertStoryUid,
            0L,
            false,
            reRankSequence,
            reRankType,
            null,
            false
        )
        // For each of the three checks below, a missing list counts as empty.
        val noSkylightData: Boolean
        val skylightDataList = newPod.skylightData?.dataList
        if (skylightDataList != null) {
            noSkylightData = skylightDataList.isEmpty()
        } else {
            noSkylightData = true
        }
        val noLiveUsers: Boolean
        val newLiveUsers = newPod.extractLiveUsers()
        if (newLiveUsers != null) {
            noLiveUsers = newLiveUsers.isEmpty()
        } else {
            noLiveUsers = true
        }
        val noStories: Boolean
        val newStories = newPod.extractStories()
        if (newStories != null) {
            noStories = newStories.isEmpty()
        } else {
            noStories = true
        }
        val shouldUpdate: Boolean
        // The update is skipped only when all three are empty. For example, no skylight data and
        // no live users but one story still update.
        if (noSkylightData && noLiveUsers && noStories) {
            BizLog.info(
                "InboxSkylightWidgetV2",
                "on refresh complete, no any data, do not update"
            )
            shouldUpdate = false
        } else {
            shouldUpdate = true
        }
        // The pod is replaced even when empty, so later reads in this method see the new pod; only
        // the status change is held back.
        skylightWidget.topListPod = newPod
        if (shouldUpdate) {
            skylightWidget.updateStatus(ActiveStatus)
        }
        val responseToStore = skylightWidget.skylightResponse
        if (responseToStore != null) {
            // The response is stored only behind the gate and only when it contains at least one
            // entry of biz type 1. Both the JSON and a timestamp are written.
            if (SkylightFeatureGate.isSecondEnabled()) {
                val storeDataList = responseToStore.dataList
                if (storeDataList == null || !storeDataList.any({ data -> data.bizType == 1 })) {
                    BizLog.info("InboxDataCache", "no MUF data,storeSkylightData return ")
                } else {
                    // Serialization and storage failures are caught and logged, so the rest of the
                    // refresh still runs. If the string write throws, the timestamp is not
                    // written.
                    val storeResult = runCatching {
                        val json = JsonParseUtils.toJson(responseToStore)
                        InboxDataCache.getStorage()
                            .storeString("inbox_skylight_data", json)
                        InboxDataCache.getStorage()
                            .storeLong("inbox_skylight_data_time", System.currentTimeMillis())
                    }
                    val storeError = storeResult.exceptionOrNull()
                    if (storeError != null) {
                        BizLog.error(
                            "InboxDataCache",
                            "storeSkylightData error",
                            storeError
                        )
                    }
                }
            }
        }
        PreloadTimeTracker.markTime(SkylightTracker.timeline, 15)
        SkylightTracker.stageReporter.report(2)
        // Dismissal needs both the constructor flag and the inbox switch of the live refresh
        // config. The fragment ability is looked up from the widget's owner and may be absent.
        if (shouldDismiss && SkylightConfigHolder.liveRefreshConfig.value.inboxEnable) {
            val fragmentAbility = AbilityResolver.findAbility(
                AbilityResolver.ownerOf(skylightWidget), IInboxFragmentAbility::class.java, null
            )
            fragmentAbility?.dismissPage()
        }
        // Counts come from the pod assigned above. The followed and unfollowed passes each walk
        // the same list, so together they add up to liveUserCount.
        val liveUsers = skylightWidget.topListPod?.extractLiveUsers() ?: emptyList()
        val liveUserCount = liveUsers.size
        var followedCount = 0
        for (user in liveUsers) {
            if (FollowStateChecker.isFollowing(user)) {
                followedCount++
            }
        }
        var unfollowedCount = 0
        for (user in liveUsers) {
            if (!FollowStateChecker.isFollowing(user)) {
                unfollowedCount++
            }
        }
        val storyCounts = skylightWidget.countFilteredStories()
        val viewTracker = FeedServiceProvider.getViewTracker()
        // countFilteredStories must return a pair with both values set, since a null value throws
        // here.
        val secondCount = storyCounts.second!!.toInt()
        val firstCount = storyCounts.first!!.toInt()
        // Stays 0 unless one of four sources supplies it. With the experiment on, load-more uses
        // the inbox tab's total for biz "3", and otherwise mix-rank items of biz group 3 are
        // counted. With the experiment off, load-more uses the story response's highlight total,
        // and otherwise the size of its highlight user list.
        var highlightCount = 0
        val countPod = skylightWidget.topListPod
        if (countPod != null) {
            if (ExperimentHelper.isEnabled()) {
                if (PreloadDisabledGate.isLoadMoreEnabled()) {
                    val pageControl = countPod.mixRankSkylightData?.sceneResponses?.firstOrNull(
                        { scene -> scene.scene == MafTab.INBOX_TAB.value }
                    )?.pageControl
                    val totalCount = pageControl?.totalCountByBiz?.get("3")
                    if (totalCount != null) {
                        highlightCount = totalCount.toInt()
                    }
                } else {
                    val skylightItems = countPod.mixRankSkylightData?.skylightItems
                    // For example, items with biz groups 3, 1 and 3 give a count of 2.
                    if (skylightItems != null && skylightItems.isNotEmpty()) {
                        highlightCount = 0
                        for (mixRankSkylightItem in skylightItems) {
                            if (mixRankSkylightItem.bizGroup == 3) {
                                highlightCount++
                            }
                        }
                    }
                }
            } else if (!PreloadDisabledGate.isLoadMoreEnabled()) {
                val highlightUsers = countPod.storyGetFeedByPageResponse?.highlightUsers
                if (highlightUsers != null) {
                    highlightCount = highlightUsers.size
                }
            } else {
                val highlightTotalCount = countPod.storyGetFeedByPageResponse?.highlightTotalCount
                if (highlightTotalCount != null) {
                    highlightCount = highlightTotalCount.toInt()
                }
            }
        }
        val stories = skylightWidget.topListPod?.extractStories()
        // The last reported flag tells whether the first story belongs to the current user. With
        // no stories the uid is null.
        val firstStory = if (stories != null) ListUtils10.firstOrNull(stories) else null
        val authorUid = if (firstStory != null) getAuthorUid(firstStory) else null
        viewTracker.reportRefresh(
            liveUserCount,
            followedCount,
            unfollowedCount,
            secondCount,
            firstCount,
            highlightCount,
            AwemeTypeChecker2.isCurrentUser(authorUid)
        )
        // Both gates must be on. Only the first story authored by the current user has its
        // user-story list preloaded.
        if (StoryPreloader2.isEnabled() && SimpleUserCacheConfig.EXP_DATA.enabled) {
            val preloadPod = skylightWidget.topListPod
            if (preloadPod != null) {
                val preloadStories = preloadPod.extractStories()
                if (preloadStories != null) {
                    val ownStory = preloadStories.firstOrNull { story ->
                        AwemeTypeChecker2.isCurrentUser(getAuthorUid(story))
                    }
                    if (ownStory != null) {
                        val userStory = ownStory.userStory
                        if (userStory != null) {
                            val userStories = userStory.stories
                            if (userStories != null) {
                                StoryPreloader2.preloadStories(userStories)
                            }
                        }
                    }
                }
            }
        }
    }
}
