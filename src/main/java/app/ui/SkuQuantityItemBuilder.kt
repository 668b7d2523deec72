/*
 * Returns one SkuQuantityItem unless the creation source's common config hides quantity; a missing
 * source or config counts as not hidden.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM

class SkuQuantityItemBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, bizType: HolderParam): List<Any> {
        val isQuantityHidden = bizType.createdSource?.skuCommonConfig?.isQuantityHidden ?: false
        return if (isQuantityHidden) emptyList()
        else arrayListOf(SkuQuantityItem(0))
    }
}
