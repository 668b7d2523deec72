/*
 * Supplies the default response slot type from SearchComponentCenter's card slot provider. When a
 * block was given, it also supplies a SearchViewConfig built with null and then customised by that
 * block.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter

class SearchCardConfigProvider(val configBlock: (SearchViewConfig.() -> Unit)?) : SlotAssemProvider {

    override fun getSlotSource(): AssemType<out ReusedUISlotAssem<out PagingMarker>> {
        return SearchComponentCenter.getCardSlotProvider().getDefaultResponseSlotType()
    }

    /**
     * Returns null when configBlock is null, and otherwise creates a new config on every call.
     */
    override fun getConfig(): ViewConfig? =
        configBlock?.run { SearchViewConfig(null).also(this) }
}
