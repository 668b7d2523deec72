/*
 * Builds the seller shop info item without a bundle entry, with the service item ahead of it when
 * one is available.
 */
package app.ui

/**
 * Seller shop info item, shown unless the seller is hidden or has no name.
 */
class SellerNameSection : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val p = params as ProductPackParams
        val items = mutableListOf<Any>()
        val data = p.productPack

        // A null seller info counts as not hidden, but then the name check fails, so nothing is
        // added.
        val hideShopInfo = data.sellerInfo?.isHide == true
        if (!hideShopInfo && data.sellerInfo?.name?.isNotBlank() == true) {
            PdpServiceHolder.getService()?.also { spanItem ->
                items.add(spanItem)
            }
            items.add(
                ShopInfoMapper.fromPackStruct(
                    pack = data,
                    showBundleEntry = false
                )
            )
        }
        return items
    }
}
