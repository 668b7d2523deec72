/*
 * Declares the data source the skylight loaders call: paging, separate story and live fetches, and
 * one suspend call that gathers both into a single result. fetchPage answers in the same ApiResult
 * form that SkylightLoadResult.toResult produces, and fetchLiveList takes a callback as well as
 * returning its list.
 */
package app.ui

import com.ss.android.ugc.aweme.story.inbox.InsertStory
import kotlin.jvm.functions.Function0

internal interface SkylightRepository {
    val name: String

    fun isAutoOpenEnabled(): Boolean

    fun fetchPage(scene: Int, pageKey: String?): ApiResult<String>

    fun fetchStoryList(): SkylightLoadResult<out List<DiffItem2>>

    fun fetchLiveList(requestConfig: SkylightRequestConfig, method: String, scene: Int, callback: () -> Unit): List<DiffItem2>

    /**
     * Retrieves live and story skylight data.
     */
    suspend fun fetchSkylightData(
            callback: ScopeHolder,
            method: String,
            coldLaunch: Boolean,
            requestConfig: SkylightRequestConfig,
            pullType: Int,
            curFeedTabType: Int,
            requestCount: Int,
            storyCount: Int,
            extraData: FollowSkylightExtraData?,
            triggerRefreshState: InsertStory?,
            showComplete: Boolean,
            quickSpec: () -> Unit,
            isLiveLoad: Boolean,
            onComplete: Function0<*>
    ): SkylightLoadResult<List<DiffItem2>>
}
