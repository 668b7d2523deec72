/*
 * Sticky list item wrapping an optional SearchMixFeed for TakoNewBotCardBinder, with equals,
 * hashCode and toString all based only on that feed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class TakoNewBotCardData(@JvmField val searchMixFeed: SearchMixFeed? = null) : CardModel, MobEventData {
    private val renderKey = RenderKey { TakoNewBotCardBinder(this) }
    private val sticky: Boolean = true

    override fun getRenderKey() = renderKey
    override fun isSticky(): Boolean = sticky
    override fun areItemTheSame(x: DiffItem): Boolean = x == this
    override fun areContentsTheSame(x: DiffItem): Boolean = x == this
    override fun getChangePayload(x: DiffItem): Any? = null

    /**
     * Two instances holding equal feeds, or both holding null, are equal, so the diff callbacks
     * above treat them as the same item with the same contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoNewBotCardData) return false
        if (searchMixFeed != other.searchMixFeed) return false
        return true
    }

    /**
     * A null feed hashes to 0, so two instances without a feed, which are equal, also hash the
     * same.
     */
    override fun hashCode(): Int {
        return searchMixFeed?.hashCode() ?: 0
    }

    override fun toString(): String {
        return buildString {
            append("SearchTakoNewBotCardData")
            append("(searchMixFeed=")
            append(searchMixFeed)
            append(')')
        }
    }
}
