/*
 * Loads the videos for a search result's Lynx video card from its list repo, paging with
 * SearchLynxVideoLocator and taking start position and visibility from SearchLynxCursorCallback.
 * loadItems first checks whether the current cursor belongs to another search result. It then tags
 * each repo video with search extras and the SearchLynxVideo feed type, which the locator later
 * matches on.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.setSearchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.core.viewmodel.SearchLynxAwemeListRepoViewModel

class SearchLynxVideoFeed : BaseAwemeLoader() {
  val locator = SearchLynxVideoLocator(this)
  override val layoutMode: LayoutMode4 = LayoutMode4.ALL_COLUMNS
  override val defaultConfig: ProductHolder = ProductHolder(
    awemeShadowEnable = true,
    pagerEnable = false,
    pagerDirection = 0,
    swipeRelease = true,
    pinTopOrBottom = true,
    inscribeToFullScreen = false,
    pagerScrollable = false,
    visible = false,
    dan = false,
    dense = false,
    filter = SearchFeedConfigSource(this),
    SpeciesFeatureSample = SearchLynxCursorCallback(this),
  )

  override fun createPager() =
    locator

  override fun loadItems(
    source: IncrementalIdSource,
    root: StreamRoot
  ): List<Aweme>? {
    val searchMixFeed = source as SearchMixFeed

    // With no current cursor, or no cached feed for its key, loading goes ahead.
    val cursor = root.currentCursor()
    val itemKey = cursor?.itemKey
    if (itemKey != null) {
      val modelCache = itemKey.context.modelCache
      itemKey.ensureInitialized()
      val key = itemKey.key
      val feed = modelCache.stores[SearchMixFeed::class]?.items?.get(key) as SearchMixFeed?
      if (feed != null) {
        //如果不是同一个搜索结果，就不加载
        if (feed.retrieveIncrementalId() != searchMixFeed.retrieveIncrementalId()
          && searchMixFeed.dynamicPatch.needGeneralSearchVideos == false
        ) {
          // Returns null only when the cursor's feed has a different incremental id and
          // needGeneralSearchVideos is false.
          return null
        }
      }
    }

    val repoViewModel = getRepoViewModel()
    val awemes = repoViewModel?.getAwemeListRepo(searchMixFeed)?.awemeList
    awemes?.forEach { aweme ->
        if (ZeroStateFlag.isStateZero()) {
          aweme.appendExtraParamUseInSearch("search_result_id", searchMixFeed.providerDocIdStr)
        }
        aweme.appendExtraParamUseInSearch("token_type", searchMixFeed.dynamicPatch.tokenType)
        aweme.setSearchFeedType("SearchLynxVideo")
      }

    return awemes
  }

  companion object {
    /**
     * Shared by the loader, the cursor callback and the locator; each of them treats a null result
     * as having no repo.
     */
    fun getRepoViewModel(): SearchLynxAwemeListRepoViewModel? = SearchRepoLocator.locateRepo()
  }
}
