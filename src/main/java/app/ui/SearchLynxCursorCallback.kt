/*
 * Decides, for a feed item key, which video position to start at and whether the item shows. It
 * looks up the key's SearchMixFeed in the model cache and that feed's list repo in the shared repo
 * view model.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * 给定一个视频流的特定 cursor，它的 item position 应该是什么
 * 如果没有的话，放到第一个
 * 如果有的话，放到对应 aweme 的 position
 */
class SearchLynxCursorCallback(
  val feed: SearchLynxVideoFeed
) : SpeciesFeatureSample {
  override fun getPosition(itemKey: FeedItemKey): Int {
    val modelCache = itemKey.context.modelCache
    itemKey.ensureInitialized()
    val key = itemKey.key
    val searchMixFeed = modelCache.stores[SearchMixFeed::class]?.items?.get(key) as SearchMixFeed?
    return if (searchMixFeed == null) 0
    else {
      val repoViewModel = SearchLynxVideoFeed.getRepoViewModel()
      // Having no feed, no view model or no repo for the feed gives position 0.
      repoViewModel?.getAwemeListRepo(searchMixFeed)?.position ?: 0
    }
  }

  /**
   * 给定一个视频流的特定 cursor，它是否应该显示
   * 如果没有对应的 feed，返回 true
   * 如果已加载，仅当它不是当前最新的 cursor 时返回 true
   */
  override fun shouldShow(itemKey: FeedItemKey, root: StreamRoot): Boolean {
    val modelCache = itemKey.context.modelCache
    itemKey.ensureInitialized()
    val key = itemKey.key
    val searchMixFeed = modelCache.stores[SearchMixFeed::class]?.items?.get(key) as SearchMixFeed?
    return if (searchMixFeed != null) {
      val repoViewModel = SearchLynxVideoFeed.getRepoViewModel()
      // A loaded repo hides the item only while root.latest equals this item's cursor. An unloaded
      // or missing repo shows it.
      if (repoViewModel?.getAwemeListRepo(searchMixFeed)?.loaded == true) {
        val latest = root.latest
        itemKey.ensureInitialized()
        latest != CursorUtils.cursorOf(itemKey.cursorSource)
      } else true
    } else true
  }
}
