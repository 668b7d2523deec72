/*
 * Supplies the ad slot assem type, and on every getConfig call a new SearchGridState with the
 * stored block applied.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem

class SearchAdSlotAssemFactory(val configBlock: SearchGridState.() -> Unit) : SlotAssemProvider {
    override fun getSlotSource(): AssemType<out ReusedUISlotAssem<out PagingMarker>> {
        return ComponentFactory4.get().adSlotAssem()
    }

    override fun getConfig(): MarkerInterfaceA {
        return SearchGridState().apply(configBlock)
    }
}
