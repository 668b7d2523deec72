/*
 * Builds at most one ShopRecommendVO by copying the card's config data and adding the view model's
 * recommendation data. The copy is prepared through ShopRecommendFactory before it is added.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class ShopRecommendItemsBuilder : BaseModule() {
    override fun buildItems(viewModel: Any, params: Any): List<*> {
        val viewModel = viewModel as PdpViewModel
        val params = params as ProductPackParams
        val itemList = mutableListOf<Any>()
        // A hidden card, a missing config or data of another type all give null, and null produces
        // an empty list.
        val vo = if (params.isHidden.not()) config?.cardData?.data as? ShopRecommendVO else null
        if (vo != null && vo.isRecommend == true) {
            val shopRecommend = viewModel.shopRecommend
            // Built only while the view model's recommendation is null or empty. Once it holds
            // data, nothing is returned.
            if (shopRecommend == null || shopRecommend.isEmpty()) {
                ShopRecommendVO(
                    vo.modelTitle,
                    vo.enterName,
                    vo.enterSchema,
                    viewModel.shopRecommend?.data,
                    vo.isRecommend
                ).run {
                    ShopRecommendFactory.prepare(this)
                    itemList.add(this)
                }
            }
        }
        return itemList
    }
}
