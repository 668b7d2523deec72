/*
 * Bundles one SKU's identifier with its status, shipping, payment, promotion, price, buy-button
 * and banner data into a single immutable value. Only skuId is non-nullable, so readers must
 * handle the absence of every other piece on its own. As a data class it gets equality, hashCode,
 * toString and copy over all twenty-four properties.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionDiscount
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SEACCIPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.CounterDescription
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner

/**
 * The first four parameters have no default, so every construction must supply skuStatus, shipping
 * and unavailableInfoId even when they are null. The remaining twenty default to null and can be
 * set by name. Adding a parameter without a default would break existing constructor calls, while
 * copy(price = p) keeps every other field unchanged. Equality compares promotionDiscounts,
 * skuNextRequestScenes and buttonDynamicData through their own equals. The star projection lets
 * godaV2Protocol hold a GodaV2Protocol of any type argument.
 */
data class SeaPackSkuInfoCache(
    val skuId: String,
    val skuStatus: Int?,
    val shipping: PdpShipping?,
    val unavailableInfoId: Int?,
    val pdpShippingModule: PDPShippingModule? = null,
    val pdpPaymentModule: PdpPaymentModule? = null,
    val promotionLabelVO: PromotionLabelVO? = null,
    val skuDaInfo: String? = null,
    val rowData: ProductPackStruct? = null,
    val buyButton: BuyButton? = null,
    val logisticServiceId: String? = null,
    val shouldShowFreeTag: Boolean? = null,
    val pdpToLogisticListInfo: String? = null,
    val counterDescription: CounterDescription? = null,
    val skuShippingDaInfo: String? = null,
    val promotionDiscounts: List<PromotionDiscount>? = null,
    val seaCciPaymentModule: SEACCIPaymentModule? = null,
    val skuNextRequestScenes: List<NextRequestScene>? = null,
    val buyButtonInterestId: String? = null,
    val buttonDynamicData: Map<String, String>? = null,
    val price: SkuPrice? = null,
    val needIcon: Boolean? = null,
    val skuPanelWaistBanner: SeaSkuPanelWaistBanner? = null,
    val godaV2Protocol: GodaV2Protocol<*>? = null
)
