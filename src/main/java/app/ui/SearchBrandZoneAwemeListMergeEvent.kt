/*
 * Event carrying an optional target aweme id, aweme list and cache key for merging brand-zone
 * video data, posted plainly or as sticky through EventBus2.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * 合并搜索品牌专区视频数据
 */
data class SearchBrandZoneAwemeListMergeEvent(
    val awemeIdTarget: String? = null,
    val awemeList: List<Aweme>? = null,
    val enterAwemeCacheKey: String? = null
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
