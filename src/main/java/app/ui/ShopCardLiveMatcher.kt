/*
 * Tags an Aweme with DefaultPreloadPolicy when it equals the live entity of the feed's shop card,
 * and returns null otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object ShopCardLiveMatcher : AwemeMatcher<SearchMixFeed> {
    override fun match(sd: SearchMixFeed, aweme: Aweme, lu: FeedItemCursor): AggregatedTag? {
        val feed = sd as SearchMixFeedBase
        val match = DefaultPreloadPolicy
        // A missing shop card makes the left side null, which matches no non-null aweme.
        return if (feed.shopCard?.liveEntity == aweme) match else null
    }
}
