/*
 * Fetches interest users for the live skylight, preloads their rooms and wraps the response in
 * SkyLightItemData; mapResult reads that kind of data and turns it into a load result of
 * EcLiveEventSkylightItem entries. Two lazy flags gate the show-live and request-duration events.
 * The refresh helpers build tracking parameters, either sending them at once or returning them as
 * a map.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

object SkylightLiveHelper {

    /**
     * Evaluated on first read and cached for the object's lifetime, so later changes to the
     * fetched value are not seen.
     */
    val showLiveFlag: Lazy<Boolean> = lazy {
        getArr(IMultiArrFetcher.ARR_LIVE_HTTP_DURATION_ARR_IMPL_LIVE_OUTER_SHOW_LIVE)
    }

    val requestLogFlag: Lazy<Boolean> = lazy {
        arr(IMultiArrFetcher.ARR_LIVE_HTTP_DURATION_ARR_IMPL_LIVE_OUTER_REQUEST_LOG)
    }

    fun logFollowingShowLive() {
        if (showLiveFlag.value) {
            pluggableSpi(ILiveOuterService::class.java)?.getLiveEventLogger()?.logEvent(
                0,
                "ttlive_from_following_show_live",
                mapOf("source" to "following")
            )
        }
    }

    /**
     * The next cursor is "0" on every path. Data that is not a FollowingInterestUsersResponse,
     * null included, gives an empty SUCCESS. A FAIL state gives an empty FAIL with the stored
     * exception. Otherwise each ecLiveEventList entry becomes an item numbered by its position, so
     * three events get 0, 1 and 2; a null list gives no items and drops any stored exception.
     */
    fun mapResult(skyLightItemData: SkyLightItemData<*>): SkylightLoadResult<EcLiveEventSkylightItem?> {
        val status = skyLightItemData.state
        val rawData = skyLightItemData.data
        val response = rawData as? FollowingInterestUsersResponse

        return if (response == null) {
            SkylightLoadResult(
                status = LoadStatus.SUCCESS,
                items = ArrayList(),
                nextPageCursor = "0",
                exception = null
            )
        } else {
            val exception = skyLightItemData.exception
            if (status == LoadStatus.FAIL) {
                SkylightLoadResult(status, ArrayList(), "0", exception)
            } else {
                val ecLiveEventList = response.ecLiveEventList
                val mappedItems = if (ecLiveEventList != null) {
                    ecLiveEventList.mapIndexed { index, user ->
                        EcLiveEventSkylightItem(user, index)
                    }
                } else {
                    ArrayList<EcLiveEventSkylightItem>()
                }
                SkylightLoadResult(status, mappedItems, "0", null)
            }
        }
    }

    /**
     * startTime must come from elapsedRealtime; fetchLiveData takes it just before the request and
     * passes the number of returned users as roomNum.
     */
    fun logRequestDuration(roomNum: Int, startTime: Long) {
        if (requestLogFlag.value) {
            val elapsedTime = SystemClock.elapsedRealtime() - startTime
            val params = EventParamsBuilder().apply {
                putInt(roomNum, "room_num")
                putLong(elapsedTime, "duration")
                putSanitized("enter_from_merge", "homepage_follow")
                putSanitized("enter_method", "live_cover")
                putSanitized("action_type", "click")
                putSanitized("request_api", "/aweme/v1/following/interest/users/")
            }
            EventTracker.trackEventAll("livesdk_live_request_response", params.params)
        }
    }

    fun logCoverRefresh(
        tabType: Int,
        refreshType: Int,
        extra: FollowSkylightExtraData?
    ) {
        // Tab types other than 0, 1 and 2 return here, and no event is sent.
        val enterFrom = when (tabType) {
            0 -> "homepage_friends"
            1 -> "homepage_hot"
            2 -> "homepage_follow"
            else -> return
        }

        // When extra is present, it alone decides the reason and refreshType is ignored. The hot
        // tab gives click, and the refresh enter_from maps refreshReason, with unknown values
        // becoming auto; anything else gives an empty string. Without extra, unknown refresh types
        // are sent as their number, so type 7 becomes "7".
        val refreshReason = when {
            extra != null -> {
                val tab = extra.enterFrom
                if (tab == "homepage_hot") {
                    "click"
                } else if (tab == "homepage_folllow_refresh") {
                    when (extra.refreshReason) {
                        "time_auto" -> "time_auto"
                        "pull_refresh" -> "pull"
                        "homepage_refresh" -> "home_tab"
                        "manual" -> "manual"
                        else -> "auto"
                    }
                } else {
                    ""
                }
            }
            refreshType == SkylightRefreshType.REFRESH.type -> "refresh"
            refreshType == SkylightRefreshType.POLLING.type -> "time_auto"
            refreshType == SkylightRefreshType.AUTO_REFRESH.type -> "auto_refresh"
            else -> refreshType.toString()
        }

        val params = EventParamsBuilder().apply {
            putSanitized("enter_from_merge", enterFrom)
            putSanitized("enter_method", "live_cover")
            putSanitized("refresh_type", refreshReason)
        }
        EventTracker.trackEventAll("livesdk_live_cover_refresh", params.params)
    }

    fun fetchLiveData(
        feedType: Int,
        pageSize: Int,
        source: SkylightUsersSource,
        display: SkylightUserDisplay,
        failureReason: String
    ): SkyLightItemData<FollowingInterestUsersResponse> {
        // Every throwable from styling, fetching, preloading or the bubble is captured here rather
        // than thrown.
        val result = runCatching {
            HomeTabStyles.lightStyle.applyStyle()
            val requestStartTime = SystemClock.elapsedRealtime()
            val response = source.fetchUsers(pageSize)
            logRequestDuration(response.followingInterestUsers?.size ?: 0, requestStartTime)

            val followingInterestUsers = response.followingInterestUsers
            if (followingInterestUsers != null) {
                // Each user's room data is paired with the user, in list order, for the room
                // preload.
                val authors = ArrayList<Pair<*, *>>().apply {
                    followingInterestUsers.forEach { item ->
                        val roomData = item.user.roomData
                        val user = item.user
                        add(Pair(roomData, user))
                    }
                }
                pluggableSpi(ILiveOuterService::class.java)?.preloadRooms(
                    SystemClock.uptimeMillis(),
                    authors
                )
            }

            // Any nonzero code counts as FAIL, yet the users are still shown and returned.
            val status = if (response.code != 0) LoadStatus.FAIL else LoadStatus.SUCCESS
            // The same fresh list, empty when there are no users, goes to both the bubble and the
            // rebuilt response.
            val responseData = response.followingInterestUsers?.let { ArrayList(it) } ?: ArrayList()
            display.showBubble(
                anchor = null,
                data = responseData
            )

            SkyLightItemData(
                data = FollowingInterestUsersResponse(
                    response.code,
                    responseData,
                    response.ecLiveEventList,
                    response.videoNum,
                    response.firstVid,
                    response.logPbBean,
                    null
                ),
                state = status
            )
        }

        // The failure is reported with the feed-type key, with pageSize under pull_type and
        // failureReason under repo_name.
        result.exceptionOrNull()?.let { throwable ->
            ExceptionReporter.reportException(
                FeedSkylightViewModelHelper.keyFor(feedType),
                throwable,
                mapOf(
                    "checkpoint" to "FeedSkylightLiveHelper#fetchLiveData",
                    "pull_type" to pageSize.toString(),
                    "repo_name" to failureReason
                )
            )
        }

        // On failure an empty response is returned instead of the error
        return if (currentConfig().isEnabled && currentConfig().liveCacheEnable) {
            // With both config flags on, a failure yields the default FAIL state, carrying the
            // throwable only if it is an Exception. On success, both branches return the
            // runCatching value.
            val exception = result.exceptionOrNull() as? Exception
            SkyLightItemData(
                data = FollowingInterestUsersResponse(0, ArrayList(), ArrayList(), 0, 0L, null, null),
                exception = exception
            ).takeIf { result.isFailure } ?: result.getOrThrow()
        } else {
            // With either flag off, a failure is shown as an empty SUCCESS with no exception.
            SkyLightItemData(
                data = FollowingInterestUsersResponse(0, ArrayList(), ArrayList(), 0, 0L, null, null),
                state = LoadStatus.SUCCESS
            ).takeIf { result.isFailure } ?: result.getOrThrow()
        }
    }

    /**
     * enter_from and refresh_type are always present; enter_from is null for an unknown tab, and
     * refresh_type is empty for any kind other than POLLING or HIGH_VALUE_FOLLOW_RELATIONSHIP. The
     * id and rank keys are added, in this order, only when non-null, so roomRank 2 adds room_rank
     * "2".
     */
    fun buildRefreshParams(
        tabType: Int,
        refreshType: SkylightRefreshType,
        anchorId: Long?,
        roomId: Long?,
        roomRank: Int?
    ): Map<String, String?> {
        val reason = when (refreshType) {
            SkylightRefreshType.POLLING -> "time_auto"
            SkylightRefreshType.HIGH_VALUE_FOLLOW_RELATIONSHIP -> "high_value_explicit_refresh"
            else -> ""
        }
        return LinkedHashMap<String, String?>().apply {
            put("enter_from", HomeTabTypes.tabTypeFor(tabType)?.typeName)
            put("refresh_type", reason)
            anchorId?.let { put("anchor_id", it.toString()) }
            roomId?.let { put("room_id", it.toString()) }
            roomRank?.let { put("room_rank", it.toString()) }
        }
    }
}
