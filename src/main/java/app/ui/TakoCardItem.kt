/*
 * List item wrapping a SearchMixFeed for TakoCardBinder; it is always sticky, and since equals is
 * not overridden, diffing treats only the same instance as the same item.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class TakoCardItem(@JvmField val searchMixFeed: SearchMixFeed) : CardModel, MobEventData {
    private val renderKey = RenderKey { TakoCardBinder(this) }
    private val sticky: Boolean = true

    override fun getRenderKey() = renderKey
    override fun isSticky(): Boolean = sticky
    override fun areItemTheSame(x: DiffItem): Boolean = x == this
    override fun areContentsTheSame(x: DiffItem): Boolean = x == this
    override fun getChangePayload(x: DiffItem): Any? = null
}
