/*
 * Sticky list item that wraps a search mix feed and renders a SearchHelpPostCardVC slice. It also
 * acts as mob event data and as a source of incremental ids.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

data class SearchHelpPostCardRenderData(val searchMixFeed: SearchMixFeed) : MobEventData, IncrementalIdSource {

    override val sliceHolder: SliceGroupHolder = SliceGroupHolder {
        addSlice(
            UIAssemblerBuilderFactory.normal {
                config {
                    SearchHelpPostCardVC(data = variable(), this)
                }
            }, scope = itemScope
        )
    }
    override val isSticky: Boolean = true

    override fun getChangePayload(seu: DiffItem<*>?) = null
    /**
     * Data-class equality covers only searchMixFeed, so both diff checks reduce to comparing that
     * feed.
     */
    override fun areItemTheSame(seu: DiffItem<*>) = seu == this
    override fun areContentsTheSame(seu: DiffItem<*>) = seu == this
    /**
     * Nothing is stored on the item, so each call returns whatever the generator yields next.
     */
    override fun retrieveIncrementalId(): Int = IncrementalIdGenerator.generate()
}
