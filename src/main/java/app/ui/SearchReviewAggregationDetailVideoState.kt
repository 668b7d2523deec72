package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 搜索点评聚合详情页的视频列表状态，
 * 附带按 key 缓存的原始列表、Aweme 列表、游标与 hasMore。
 */
internal data class SearchReviewAggregationDetailVideoState(
    override val listState: AssemListState<AwemeItem2> = AssemListState(),
    val rawAwemeListCacheMap: Map<String, MutableList<Map<*, *>>> = LinkedHashMap(),
    val awemeModelListCacheMap: Map<String, MutableList<Aweme>> = LinkedHashMap(),
    val cacheCursor: Map<String, Int> = LinkedHashMap(),
    val cacheHasMore: Map<String, Int> = LinkedHashMap(),
) : ExtendedListContract<SearchReviewAggregationDetailVideoState, AwemeItem2>
