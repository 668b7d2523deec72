/*
 * Builds the seller section. It adds a divider and a shop info item when the seller is visible and
 * named, then a shop recommend item once the pack is not lazily loaded. The whole section is
 * skipped only when the flag is enabled, the pack is lazily loaded and the SKU is not ready.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Seller shop / shop recommend section.
 */
class SellerShopSection : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val model = viewModel as PdpViewModel
        val p = params as ProductPackParams
        val items = mutableListOf<Any>()
        val data = p.productPack

        val shopRecommend = model.shopRecommend

        if (!model.isEnabledFlag() || !p.isLazyLoaded || p.isSkuReady) {
            // A shop recommend counts when the pack has one and the view model's copy is either
            // absent or has data.
            val hasShopRecommend = data.sellerInfo?.shopRecommend != null && (shopRecommend == null || shopRecommend.hasData())

            val hideShopInfo = data.sellerInfo?.isHide == true
            if (!hideShopInfo) {
                if (data.sellerInfo?.name?.isNotBlank() == true) {
                    items.add(CardDividerStyles.DIVIDER)
                    // Without a shop recommend, the bundle entry only shows when placed under the seller
                    val showBundleEntry = hasShopRecommend ||
                        (model.sellerShopFlag.isEnabled() && data.bundleBrief?.position == BundleBriefPosition.UNDER_SELLER.value)
                    items.add(
                        ShopInfoMapper.fromPackStruct(
                            pack = data,
                            showBundleEntry = showBundleEntry
                        )
                    )
                }
                // The factory may return null, and in that case no recommend item is added.
                if (!p.isLazyLoaded && hasShopRecommend) {
                    val shopRecommendVO = ShopRecommendFactory.create(data, shopRecommend?.data)
                    shopRecommendVO?.also {
                        items.add(it)
                    }
                }
            }
        }
        return items
    }
}
