/*
 * Fills a new list through withState, using a callback given that list and the view model, then
 * returns the list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AwS377S0200000_18

class SpecItemsBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, bizType: HolderParam): List<Any> {
        val items = arrayListOf<Any>()

        vm.withState(AwS377S0200000_18(items, vm, 258))
        return items
    }
}
