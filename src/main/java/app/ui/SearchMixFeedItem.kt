/*
 * Wraps a SearchMixFeedBase as a card item that counts as unchanged only when compared with
 * itself.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase

class SearchMixFeedItem(private val feedBase: SearchMixFeedBase) : StoreCardItem, CardModel {

    override fun getFeedBase(): SearchMixFeedBase = feedBase

    override fun areItemTheSame(item: DiffItem<*>): Boolean = item == this

    override fun areContentsTheSame(item: DiffItem<*>): Boolean = item == this

    /**
     * A null payload offers no partial update for a change.
     */
    override fun getChangePayload(item: DiffItem<*>): Any? = null
}
