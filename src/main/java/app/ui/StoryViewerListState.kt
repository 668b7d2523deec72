/*
 * Immutable state for the story viewer list, joining list contents, the selected story, paging
 * position and one-shot events; changes are made by copying with new field values.
 */
package app.ui

import com.ss.android.ugc.aweme.story.model.StoryInteractionUser

/**
 * viewersShowCount only grows, because StoryViewerLoadMoreListener raises it to the last visible
 * position and never lowers it.
 */
data class StoryViewerListState(
    override val listState: ListState2<FeatureExtension>,

    val selectedStoryInfo: SelectedStoryInfo?,

    /**
     * 总浏览人数更新事件
     */
    val totalViewerNumEvent: OneShot<UserListState2?>?,

    /**
     * 是否询问浏览列表
     */
    val shouldQueryViewerList: Boolean,

    /**
     * 上报埋点事件信息
     */
    val storyAnalyticsItem: OneShot<StoryAnalyticsItem?>?,

    val isFullViewer: Pair<Boolean, String?>?,

    /**
     * 离过期还有多少天
     */
    val expireTimeDay: Int?,
    val hasScroll: Int,

    val viewersShowCount: Int,

    val queryCursor: Long,

    val queryOffset: Long,

    val hasMore: Boolean,

    val hasInnerRequest: Boolean,

    /**
     * 赞状态更新事件
     */
    val diggSyncEvent: OneShot<Pair<SyncDiggStateEvent, StoryInteractionUser?>>?,

    /**
     * 秘密回复信息
     */
    val secretRepliesInfo: SecretRepliesInfo?,
) : ExtendedListContract<StoryViewerListState, FeatureExtension>
