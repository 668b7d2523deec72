/*
 * Builds Aweme items tagged as inner search RS feed entries and decides whether the inner flow is
 * enabled. It also serialises a JSON context of what has been watched. buildInnerFlowContext first
 * checks shouldUseInnerFlow. It then walks the bound feed stream from its topmost root to the
 * entry matching the current cursor, and continues through the later entries. awemeAt resolves
 * each cursor to an Aweme from the stream's item cache. isInnerSearchFeed recognises items from
 * the two factory methods by their feed type tag.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.feed.model.setSearchFeedType
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.SearchDetailRelatedSearchCellComponent
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 搜索内流 RS 的实现：
 * 1. 构造 VirtualFeed
 * 2. 构造上下文 JSON
 * 3. 条件开启RS
 */
object SearchInnerFlowRsHelper : IInnerFlowHelper {
    /**
     * The virtual entry has an empty Video and an author with empty uid and nickname, so only aid
     * and the virtual type tag identify it.
     */
    override fun createVirtualAweme(aid: String): Aweme {
        val rs = Aweme()
        rs.aid = aid
        rs.setSearchFeedType("virtual_inner_search_feed_type_rs")
        rs.video = Video()
        rs.author = User().apply {
            uid = ""
            nickname = ""
        }
        return rs
    }

    /**
     * Uses the same author and tagging scheme as createVirtualAweme, but fills in the Video when
     * settings provide a cover.
     */
    override fun createInnerAweme(aid: String): Aweme {
        val rs = Aweme()
        rs.aid = aid
        rs.setSearchFeedType("inner_search_feed_type_rs")
        val video = Video()

        // 1. 码率
        if (SearchDualStreamConfig.layerId == 1) {
            // The bit rate is set only when layerId is 1 and every settings level down to bitRate
            // is non-null.
            SearchSettingsHolder.inflowRsConfig?.innerFeedConfig?.newRs?.bgmJson?.bitRate?.let {
                video.bitRate = it
            }
        }

        // a. 封面
        SearchSettingsHolder.inflowRsConfig?.innerFeedConfig?.videoCover?.let { their ->
            video.ratio = "720p"
            video.height = 1280
            video.width = 720

            // Without urlList, the video keeps the 720p ratio and size but has no cover or play
            // address.
            their.urlList?.let { urlList ->
                val coverUrlModel = UrlModel().apply {
                    this.urlList = SnapshotList.copyOf(urlList)
                    this.uri = their.uri
                    height = 1280
                    // The cover width falls back to 720 when settings give none, while the cover
                    // height is always 1280.
                    width = their.width ?: 720
                }
                video.cover = coverUrlModel
                video.originCover = coverUrlModel

                // b. 视频地址
                val videoUrlModel = VideoUrlModel().apply {
                    this.urlList = SnapshotList.copyOf(urlList)
                    height = 1280
                    width = 720
                }
                // One VideoUrlModel instance serves as both the play address and the download
                // address.
                video.playAddr = videoUrlModel
                video.downloadAddr = videoUrlModel
            }
        }
        rs.video = video

        // 3. 作者
        rs.author = User()
            .apply {
                uid = ""
                nickname = ""
            }

        return rs
    }

    /**
     * logPb must equal general_search and both flags must hold. Then either the detail store has a
     * related-search anchor or the fragment's detail page view model is an IPageState. A null
     * fragment makes that last branch false.
     */
    override fun shouldUseInnerFlow(fragment: Fragment?, logPb: String?): Boolean {
        return logPb == "general_search" &&
                InnerFlowRsExperiment.group.value == 1 &&
                DualStreamSettingsHelper.getIsOpen() &&
                ((SearchDetailStore.get().detailStateHolder().currentValue() as SearchDetailState).relatedSearch.anchor != null ||
                        fragment?.let {
                            SearchNeoEntities.pageState(it)?.detailPageComponent()?.viewModelOwner?.viewModel
                        } is IPageState)
    }

    override fun cellComponentClass(): KClass<out SearchDetailRelatedSearchCellComponent> {
        return SearchDetailRelatedSearchCellComponent::class
    }

    @Throws(JSONException::class)
    override fun buildInnerFlowContext(findBoundStream: FeedAbilityHost): String? {
        // Passing a null fragment means only the related-search anchor can satisfy the final
        // condition.
        if (!shouldUseInnerFlow(null, "general_search")) return null

        var currentAweme = findBoundStream.currentCursor()?.let { awemeAt(it) }
        val currentAid = currentAweme?.aid ?: ""

        var hasSlideDownRs = false
        val watchedAids = mutableListOf<String>()

        // Climbs parent links so the scan starts at the head of the outermost stream, not just the
        // bound one.
        var firstItem = findBoundStream.rootCursor()
        while (firstItem?.parent != null) firstItem = firstItem.parent

        while (firstItem != null) {
            val aweme = awemeAt(firstItem)
            val aid = aweme?.aid
            // Entries before the current one are skipped. Example: chain A, B, C with current B
            // gives watched_gids [B, C]. If nothing matches, the list stays empty and
            // has_slide_down_rs is 0.
            if (aid != null && aid == currentAweme?.aid) {
                // 从当前条目起遍历，记录是否出现 rs 并收集 gid
                var current: FeedItemCursor<Aweme>? = firstItem
                while (current != null) {
                    val item = awemeAt(current)
                    if (isInnerSearchFeed(item)) hasSlideDownRs = true
                    item?.aid?.let { watchedAids.add(it) }
                    current = current.next
                }

                break
            }
            firstItem = firstItem.next
        }

        // enter_inflow_gid falls back to the empty string when the current cursor resolves to no
        // Aweme.
        val jsonContext = JSONObject().apply {
            put("has_slide_down_rs", if (hasSlideDownRs) 1 else 0)
            put("watched_gids", JSONArray(SnapshotList.copyOf(watchedAids)))
            put("enter_inflow_gid", currentAid)
        }.toString()

        // 上下文字符串只被构造，不输出
        "inner_flow_rs_context:$jsonContext"
        return jsonContext
    }

    // 先按 cursor 前缀 key 查找，找不到再按条目自身 key 查找
    private fun awemeAt(cursor: FeedItemCursor<Aweme>): Aweme? {
        // ensureKey runs before node.key is read. The scoped lookup joins keyPrefix and key with
        // no separator.
        val node = cursor.node
        node.ensureKey()
        val scopedKey = node.key
        val scopedCache = cursor.source.itemCache
        val prefix = cursor.keyPrefix
        val scoped = scopedCache.buckets[Aweme::class]?.byScopedKey?.get("$prefix$scopedKey") as Aweme?
        if (scoped != null) return scoped

        // The fallback uses the same node's unscoped byKey map. A miss in both maps yields null.
        val fallbackNode = cursor.node
        val cache = fallbackNode.source.itemCache
        fallbackNode.ensureKey()
        val key = fallbackNode.key
        return cache.buckets[Aweme::class]?.byKey?.get(key) as Aweme?
    }

    /**
     * A null aweme, or one with neither RS type tag, yields false.
     */
    override fun isInnerSearchFeed(aweme: Aweme?): Boolean {
        val type = aweme?.getSearchFeedType()
        return type == "inner_search_feed_type_rs" ||
                type == "virtual_inner_search_feed_type_rs"
    }
}
