/*
 * Only the single live card is located: a video equal to its live video gives
 * DefaultPreloadPolicy, and any other video gives null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object SingleLiveLocatorThird : AwemeMatcher<SearchMixFeed> {
  fun locateSingleLive(mixFeed: IncrementalIdSource, aweme: Aweme?): AggregatedTag? {
    val indexed = DefaultPreloadPolicy
    // Comparison is by equals, so both sides being null also matches.
    return if ((mixFeed as SearchMixFeedBase).singleLive?.aweme != aweme) {
      null
    } else indexed
  }

  override fun locate(
    mixFeed: SearchMixFeed,
    aweme: Aweme?,
    cursor: FeedItemCursor?
  ): AggregatedTag? {
    return locateSingleLive(mixFeed, aweme)
  }
}
