/*
 * List item wrapping one mix-feed entry, with equality and hashCode based on that entry alone.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchWeakEntityRenderData(
    searchMixFeed: SearchMixFeed
) : MobEventData {

    val searchMixFeed = searchMixFeed

    @JvmField
    val differ = RenderKey { SearchWeakEntityRenderData::class.java.hashCode() }

    override fun getDiffer(): RenderKey = differ

    override fun isSticky(): Boolean = false

    /**
     * Both checks defer to equals, so two items match only when their mix feeds are equal.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchWeakEntityRenderData) return false

        if (searchMixFeed != other.searchMixFeed) return false

        return true
    }

    override fun toString(): String = "SearchWeakEntityRenderData(searchMixFeed=$searchMixFeed)"

    override fun hashCode(): Int = searchMixFeed.hashCode()

}
