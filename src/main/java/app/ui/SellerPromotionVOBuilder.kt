/*
 * Builds the seller-promotion view object by choosing which promotion ids apply and resolving them
 * against the pack's promotion item list. A selected SKU's own id list wins over the pack
 * defaults. The result keeps id order and is null when no id resolves.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerPromotionItem

object SellerPromotionVOBuilder {
    fun buildSellerPromotionVO(
        productPackStruct: ProductPackStruct,
        selectedSkuId: String?
    ): UsSellerPromotionVO? {
        val promotionPack = productPackStruct.sellerPromotion
        var promotionIds = promotionPack?.defaultSellerPromotionIds.orEmpty()
        val sellerPromotions = mutableListOf<SellerPromotionItem>()
        if (selectedSkuId != null) {
            val skuItem = PdpSkuHelper.getSkuItem(productPackStruct, selectedSkuId)
            val ids = skuItem?.sellerPromotionIds
            // A SKU without its own list, including an unknown SKU id, falls back to the defaults;
            // if sellerPromotion is missing, the method returns null at once.
            promotionIds = if (ids == null) {
                val sellerPromotion = productPackStruct.sellerPromotion ?: return null
                sellerPromotion.defaultSellerPromotionIds.orEmpty()
            } else {
                ids
            }
        }
        // Each id takes the first item with a matching id; unmatched ids are skipped, and a
        // repeated id adds the same item twice.
        for (promotionId in promotionIds) {
            val sellerPromotion = productPackStruct.sellerPromotion
            if (sellerPromotion != null) {
                val promotions = sellerPromotion.itemList
                if (promotions != null) {
                    for (promotion in promotions) {
                        if (promotion.id == promotionId) {
                            if (promotion != null) {
                                sellerPromotions.add(promotion)
                            }
                            break
                        }
                    }
                }
            }
        }
        if (!sellerPromotions.isNullOrEmpty()) {
            val bundle = productPackStruct.sellerPromotion
            val title = bundle?.title
            val schema = bundle?.schema
            return UsSellerPromotionVO(title, schema, sellerPromotions)
        }
        return null
    }
}
