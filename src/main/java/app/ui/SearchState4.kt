package app.ui

import com.ss.android.ugc.aweme.feed.model.trendingtopic.VideoTrendingTopic

/**
 * 视频趋势话题搜索状态
 */
data class SearchState(
    val searchResult: OneShot<List<VideoTrendingTopic>>? = null,
    val networkState: OneShot<Boolean>? = null,
) : ViewState
