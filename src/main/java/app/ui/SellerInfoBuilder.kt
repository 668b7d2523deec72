/*
 * Builds the shop info item for a SeaPdpViewModel page, preceded by a divider when DividerFactory2
 * supplies one. Nothing is built when seller info is hidden, missing or has a blank name.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class SellerInfoBuilder : ModuleProviderBase<SeaPdpViewModel, ListBodyParams>() {

    override fun buildItems(
        viewModel: SeaPdpViewModel,
        source: ListBodyParams,
    ): List<Any> {
        val result = ArrayList<Any>()
        if (source.productPack.sellerInfo?.isHide == true) return result
        if (source.productPack.sellerInfo?.name.isNullOrBlank()) return result

        DividerFactory2.create()?.let { result.add(it) }
        result.add(
            ShopInfoMapper.fromPackStruct(source.productPack, false)
        )
        return result
    }
}
