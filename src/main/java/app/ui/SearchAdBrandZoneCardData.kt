/*
 * Card model for a brand zone ad that wraps one SearchMixFeed. Both the item check and the content
 * check in diffing come down to equality on that feed, and it produces no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchAdBrandZoneCardData(val searchMixFeed: SearchMixFeed) : CardModel, IncrementalIdSource {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem == this
    }

    /**
     * Taken once at construction, so an instance keeps one id for its whole life, while two equal
     * instances may carry different ids.
     */
    val incrementalId = IdCounter.counter()

    override fun getChangePayload(newItem: DiffItem): Any?  = null

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem == this
    }

    override fun retrieveIncrementalId(): Int {
        return incrementalId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAdBrandZoneCardData) return false

        if (searchMixFeed != other.searchMixFeed) return false

        return true
    }

    override fun hashCode(): Int {
        return searchMixFeed.hashCode()
    }

    override fun toString(): String {
        return "SearchAdBrandZoneCardData(searchMixFeed=$searchMixFeed)"
    }
}
