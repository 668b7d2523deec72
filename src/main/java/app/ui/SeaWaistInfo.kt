/*
 * Carries the nullable product id, price, promotion, panel link and hot-zone flag for a product
 * page's waist section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist

data class SeaWaistInfoVO(
    val productId: String?,
    val priceModel: WaistPriceModel?,
    val promotionWaist: PromotionWaist?,
    val pricePanelSchema: String?,
    val showHotZone: Boolean?
)
