/*
 * Builds zero or one shop recommendation item from PdpViewModel and the product pack in
 * ProductPackParams.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class SeaShopRecommendBuilder : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<*> {
        viewModel as PdpViewModel
        params as ProductPackParams

        val itemList = mutableListOf<Any>()
        // isRecommend must be exactly true, so null counts as false. Both a null and an empty
        // shopRecommend allow the item.
        val shouldShow = params.productPack.sellerInfo?.shopRecommend?.isRecommend == true &&
                (viewModel.shopRecommend == null || viewModel.shopRecommend!!.isEmpty())

        if (shouldShow) {
            SeaShopRecommendConverter.convert(params.productPack, viewModel.shopRecommend?.data)
                ?.let { itemList.add(it) }
        }

        return itemList
    }
}
