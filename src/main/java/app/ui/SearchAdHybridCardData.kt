/*
 * Wraps a search mix feed as a list card. Both the item and content diff checks compare
 * searchMixFeed only, since incrementalId is outside the constructor and so is left out of equals.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

data class SearchAdHybridCardData(
    val searchMixFeed: SearchMixFeed
) : CardModel, IncrementalIdSource {
    @JvmField
    val incrementalId: Int = IdCounter.next()

    override fun retrieveIncrementalId(): Int = incrementalId

    override fun areContentsTheSame(other: DiffableItem): Boolean = other == this

    override fun areItemTheSame(other: DiffableItem): Boolean = other == this

    override fun getChangePayload(other: DiffableItem): Any? = null
}
