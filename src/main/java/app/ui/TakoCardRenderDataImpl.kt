/*
 * Wraps one search mix feed as a sticky list item whose single slice renders a TakoCardVC and uses
 * this item as the slice id.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

data class TakoCardRenderDataImpl(
    override val searchMixFeed: SearchMixFeed
) : SearchCardContext {

    override val sliceHolder = SliceGroupHolder {
        addSlice(
            UIAssemblerBuilderFactory.normal {
                config {
                    TakoCardVC(variable(), this)
                }
            }, id = this@TakoCardRenderDataImpl, scope = itemScope
        )
    }

    override fun getChangePayload(seu: DiffItem<*>?) = null
    /**
     * Data-class equality covers only searchMixFeed, so both diff checks reduce to comparing that
     * feed, and no change payload is ever produced.
     */
    override fun areItemTheSame(seu: DiffItem<*>) = seu == this
    override fun areContentsTheSame(seu: DiffItem<*>) = seu == this

    override val isSticky: Boolean = true
}
