/*
 * Supplies the brand zone card's videos to the feed, shown across all columns with a no-op pager.
 * loadItems prefers the list held by a still-live hybrid content assem and otherwise flattens the
 * card's dynamic video maps. It then pushes each video to the aweme service before returning the
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchAdBrandZoneHybridProtocol
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchAdHybridContentAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchBrandZoneFeed(
  val protocol: SearchAdBrandZoneHybridProtocol
) : BaseAwemeLoader() {
  override val layoutMode: LayoutMode4
    get() = LayoutMode4.ALL_COLUMNS

  override fun createPager() = SearchNoopLocator

  override val defaultConfig: ProductHolder
    get() {
      return ProductHolder(
        awemeShadowEnable = true,
        pagerEnable = true,
        pagerDirection = 0,
        swipeRelease = false,
        pinTopOrBottom = false,
        inscribeToFullScreen = false,
        pagerScrollable = false,
        visible = true,
        dan = true,
        dense = false,
      )
    }

  override fun loadItems(
    source: IncrementalIdSource,
    root: StreamRoot
  ): List<Aweme>? {
    // If the assem is gone or has no list, and the feed has no brand zone card, this returns null.
    val searchMixFeed = source as SearchMixFeed
    //当videoList 不为空且 HybridContentAssem 也没有销毁，直接复用它
    val awemes = (protocol.assemRef?.get() as SearchAdHybridContentAssem?)?.brandZoneAwemeList
      ?: (searchMixFeed.brandZoneCard ?: return null)
        .getDynamicAwemeMaps()?.values?.let { CollectionUtils.flatten(it) }

    // An empty or null list skips the service lookup. A missing service skips the updates, but the
    // list is still returned.
    awemes?.let { awemes ->
      if (!awemes.isEmpty()) {
        (IAwemeService::class.java.pluggableSpi() as IAwemeService?)?.let { iAwemeService ->
          awemes.forEach {
            iAwemeService.updateAweme(it)
          }
        }
      }
    }

    return awemes
  }
}
