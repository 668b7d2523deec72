/*
 * Supplies the slot assem type, and a new StyleConfig2 built by applying the optional block, or
 * null without one.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem

class SearchSlotAssemFactory(val configBlock: ((StyleConfig2) -> Unit)?) : SlotAssemProvider {
    override fun getSlotSource(): AssemType<out ReusedUISlotAssem<out PagingMarker>> {
        return ComponentFactory4.get().slotAssem()
    }

    override fun getConfig(): MarkerInterfaceA? {
        return configBlock?.run {
            StyleConfig2().apply(this)
        }
    }
}
