/*
 * Diff-list item pairing an Aweme with its SearchMixFeed. Identity and content checks both use
 * data-class equality over these two fields, so any change counts as a new item, and no change
 * payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

data class SearchProductAggregationCardData(
    override val aweme: Aweme,
    val searchMixFeed: SearchMixFeed,
) : SearchLiveConfig {
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = searchMixFeed.hashCode() * 31 + aweme.hashCode()

    override fun toString(): String =
        "SearchAdOLEProductAggregationCardData(searchMixFeed=$searchMixFeed, aweme=$aweme)"
}
