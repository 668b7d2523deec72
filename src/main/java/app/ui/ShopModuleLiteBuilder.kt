/*
 * Builds a reduced seller section: an optional shop title and seller items, with no leading
 * divider, spotlight, recommendation or bundle modules. Visibility depends only on
 * params.isHidden, and a seller marked hidden yields an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Builder for the shop section modules (Lite).
 *
 * 可见性判定 + 卖家区组装（无 bundle/shopRecommend）
 */
class ShopModuleLiteBuilder : BaseModule() {

    override fun buildModules(viewModel: PdpViewModel, extraParams: Any?): List<Any> {
        val params = extraParams as ProductPackParams
        val result = mutableListOf<Any>()
        val isVisible = !params.isHidden

        val productPackStruct = params.productPack
        if (!isVisible) return result

        val sellerInfoNull = productPackStruct.sellerInfo
        // True when seller info is absent or not marked hidden. Only in this branch, and only for
        // shopIdentityExperiment 0, is the title added, with 8dp top padding and route argument 6.
        val isHide = sellerInfoNull == null || sellerInfoNull.isHide != true
        if (isHide) {
            if (productPackStruct.sellerInfo?.shopIdentityExperiment == 0) {
                val globalTitleVO = GlobalTitleVO(
                    1,
                    R.string.ua5,
                    null as String?
                ).apply {
                    padding = Padding(
                        DimensionUtils.dp(16f),
                        DimensionUtils.dp(8),
                        DimensionUtils.dp(16f),
                        DimensionUtils.dp(16f)
                    )
                    action = { viewModel.pdpService?.routePdpPreview(productPackStruct, 6) }
                }
                result.add(globalTitleVO)
            }
        } else {
            return result
        }

        // The SES item needs a non-blank name. Otherwise a plain name item is added only for a
        // non-blank name, so a blank name adds no seller item.
        if (productPackStruct.sellerInfo?.isSESExperience == true && !productPackStruct.sellerInfo?.name.isNullOrBlank()) {
            result.add(SesSellerItemFactory.create(productPackStruct))
            if (productPackStruct.sellerInfo?.shopIdentityExperiment == 0 &&
                productPackStruct.sellerInfo?.shopPerformance != null
            ) {
                // The divider precedes the mapped seller info regardless of shop background.
                result.add(DividerConstants.DEFAULT_DIVIDER)
                result.add(SellerInfoMapper.mapSellerInfo(productPackStruct))
            }
        } else {
            val sellerName = productPackStruct.sellerInfo?.name
            if (sellerName != null && sellerName.isNotBlank()) {
                result.add(SellerNameItemFactory.create(productPackStruct))
            }
        }

        return result
    }
}
