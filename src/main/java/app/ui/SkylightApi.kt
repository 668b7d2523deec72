/*
 * Wraps a lazily created Retrofit service for skylight requests. fetchFollowingInterestUsers makes
 * a blocking call and chooses the cursor or first-page endpoint. fetchStorySkylightData derives a
 * progress interval, optional client control params and JSON-encoded delete ids before calling the
 * story endpoint and returning its result.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.ISkylightApi
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.story.model.ClientControlParams

object SkylightApi {
    @JvmStatic
    val skylightApi: ISkylightApi by lazy {
        // Created on first access through RetrofitFactory and reused for every later call.
        RetrofitFactory.getInstance().create(ISkylightApi::class.java)
    }


    @JvmStatic
    fun fetchFollowingInterestUsers(
        cursor: Int? = null,
        countLimit: Int = 2,
        isAppLaunch: Boolean = false,
        switchTabNewSession: Boolean = false
    ): FollowingInterestUsersResponse {
        // isAppLaunch becomes tab style 1, otherwise 0.
        val feedTabStyle = if (isAppLaunch) 1 else 0
        // A null cursor selects the first-page endpoint, otherwise the cursor variant; execute
        // runs synchronously and blocks the calling thread, and the body is cast to the response
        // type.
        return if (cursor == null) {
            skylightApi.getFollowingInterestUsers(
                countLimit,
                0L,
                2,
                feedTabStyle,
                switchTabNewSession
            ).execute().body as FollowingInterestUsersResponse
        } else {
            skylightApi.getFollowingInterestUsersWithCursor(
                countLimit,
                0L,
                2,
                feedTabStyle,
                cursor,
                switchTabNewSession
            ).execute().body as FollowingInterestUsersResponse
        }
    }

    @JvmStatic
    suspend fun fetchStorySkylightData(
        lastRefreshTime: Long,
        skylightBtnAnimationInterval: Long,
        seqId: String?,
        scene: Long,
        tabType: Int,
        rerankType: Int,
        count: Int,
        offsetV2: Int,
        deleteUserIds: List<String>?,
        demotion: Boolean,
        fromHotStory: String?,
        requestId: Long?,
        deleteHotUserIds: Long?,
        historyIds: String?,
        scrollMode: Int,
    ) = run {
        // Fast switch applies only to the inbox tab scene with the flag on; then the progress
        // interval comes from DefaultIntHolder, otherwise it is 0.
        val isInboxFastSwitch = scene == SceneTypeEnum.INBOX_TAB.value && ExperimentFlags12.isEnabled()
        val progressInterval: Long = if (isInboxFastSwitch) DefaultIntHolder.lazyValue.value.toLong() else 0L
        // Client control params are only sent when one of the switches is on
        val clientControlParams = if (!FeatureSetting2.isEnabled() && !isInboxFastSwitch) {
            null
        } else {
            // Both flags are passed once either is on, e.g. FeatureSetting2 off with fast switch
            // on builds ClientControlParams(false, false, true, null).
            ClientControlParams(false, FeatureSetting2.isEnabled(), isInboxFastSwitch, null).toJsonString()
        }
        // A null list stays null, and a serialization failure also yields null rather than
        // throwing.
        val deleteUserIdsJson = deleteUserIds?.let {
            runCatching { GsonHelper2.toJson(it) }.getOrNull() as String?
        }
        // The call passes demotion before rerankType, unlike the parameter order of this function,
        // so keep that order when editing; its return value is what this function returns.
        skylightApi.getStorySkylightData(
            lastRefreshTime,
            skylightBtnAnimationInterval,
            seqId,
            scene,
            tabType,
            demotion,
            rerankType,
            count,
            offsetV2,
            deleteUserIdsJson,
            fromHotStory,
            requestId,
            progressInterval,
            deleteHotUserIds,
            historyIds,
            scrollMode,
            clientControlParams
        )
    }
}
