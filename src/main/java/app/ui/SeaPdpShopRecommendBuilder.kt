/*
 * Produces at most one shop recommendation item for the SEA view model, reading the product pack
 * from ListBodyParams.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

/**
 * 基于 [SeaPdpViewModel] 构建店铺推荐卡片，逻辑与 [SeaShopRecommendBuilder] 一致。
 */
class SeaPdpShopRecommendBuilder : ModuleProviderBase() {

    override fun buildItems(viewModel: Any, params: Any): List<*> {
        viewModel as SeaPdpViewModel
        params as ListBodyParams

        val itemList = mutableListOf<Any>()
        // Shown only when the seller flags a recommendation and the view model holds no non-empty
        // recommendation yet. A null result from convert leaves the list empty.
        val shouldShow = params.productPack.sellerInfo?.shopRecommend?.isRecommend == true &&
            (viewModel.shopRecommend == null || viewModel.shopRecommend!!.isEmpty())

        if (shouldShow) {
            SeaShopRecommendConverter.convert(
                params.productPack,
                viewModel.shopRecommend?.data
            )?.let { itemList.add(it) }
        }

        return itemList
    }
}
