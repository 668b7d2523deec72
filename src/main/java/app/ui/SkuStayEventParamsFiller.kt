/*
 * Fills an EventParams5 with tracking fields for a SKU stay event. Shared params from
 * AddonTrackHolder come first, then defaultParams and extraParams, then fixed keys built from the
 * constructor values. It adds stay time, quit type and a load flag, id and price fields from
 * skuItem, coupon fields, and description figures from descriptionStats. skuExtraParams and
 * eventExtras are merged near the end, after most fixed keys. All work runs inside s.run, so each
 * bare put and putAll call targets s.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

class SkuStayEventParamsFiller(
    private val skuCount: Int,
    private val isCouponTipsShown: Int,
    private val isShippingCouponTipsShown: Int,
    private val stayTime: Long,
    private val descriptionStats: DelayedProgressTracker?,
    private val skuPanelState: SkuPanelState?,
    private val skuItem: SkuItem?,
    private val pageName: String?,
    private val quitType: String?,
    private val currency: String?,
    private val previousPage: String?,
    private val sourceButton: String?,
    private val couponId: String?,
    private val couponTypeId: String?,
    private val couponTypeInfo: String?,
    private val couponZone: String?,
    private val benefitType: String?,
    private val subPageName: String?,
    private val pdpUniqueId: String?,
    private val defaultParams: Map<String?, Any?>?,
    private val extraParams: Map<String?, Any?>?,
    private val skuExtraParams: Map<String?, Any?>,
    private val eventExtras: Map<String?, Any?>?,
    private val isLoadData: Boolean,
) : Function1<EventParams5, Unit> {
    override fun invoke(s: EventParams5) {
        s.run {
            // Shared params are copied into both s.params and s before anything else.
            params.putAll(AddonTrackHolder.sharedParams)
            putAll(AddonTrackHolder.sharedParams)
            // defaultParams is merged before extraParams, so for any shared key the extraParams
            // put comes second.
            if (defaultParams != null) {
                putAll(defaultParams)
            }
            if (!extraParams.isNullOrEmpty()) {
                putAll(extraParams)
            }
            put("page_name", pageName)
            // The threshold is inclusive: 6 gives "no_greater_than_6" and 7 gives
            // "greater_than_6".
            val showType = if (this@SkuStayEventParamsFiller.skuCount <= 6) "no_greater_than_6" else "greater_than_6"
            put("sku_show_type", showType)
            put("stay_time", this@SkuStayEventParamsFiller.stayTime)
            put("quit_type", this@SkuStayEventParamsFiller.quitType)
            // isLoadData is sent as 1 or 0.
            put("is_load_data", if (this@SkuStayEventParamsFiller.isLoadData) 1 else 0)
            this@SkuStayEventParamsFiller.currency?.let { put("currency", it) }
            // previousPage is added only when the shared params have no previous_page.
            if (!AddonTrackHolder.sharedParams.containsKey("previous_page")) {
                this@SkuStayEventParamsFiller.previousPage?.let { put("previous_page", it) }
            }
            // Each item field is put only when it is non-null and non-blank. sale_price comes from
            // realPrice.priceVal and original_price from originalPriceVal.
            this@SkuStayEventParamsFiller.skuItem?.let { item ->
                item.skuId?.takeIf { it.isNotBlank() }?.let { put("sku_id", it) }
                putAll(AddonTrackHolder.itemParams(item))
                item.price?.originalPriceVal?.takeIf { it.isNotBlank() }?.let { put("original_price", it) }
                item.price?.realPrice?.priceVal?.takeIf { it.isNotBlank() }?.let { put("sale_price", it) }
            }
            this@SkuStayEventParamsFiller.sourceButton?.let { put("source_button", it) }
            // These conditional puts are followed below by unconditional puts of the same three
            // coupon keys with an empty-string fallback, so those keys are always present.
            this@SkuStayEventParamsFiller.couponId?.let { put("coupon_id", it) }
            this@SkuStayEventParamsFiller.couponTypeId?.let { put("coupon_type_id", it) }
            this@SkuStayEventParamsFiller.couponTypeInfo?.let { put("coupon_type_info", it) }
            this@SkuStayEventParamsFiller.couponZone?.let { put("coupon_zone", it) }
            this@SkuStayEventParamsFiller.benefitType?.let { put("benefit_type", it) }
            this@SkuStayEventParamsFiller.subPageName?.let { put("sub_page_name", it) }
            put("coupon_id", this@SkuStayEventParamsFiller.couponId ?: "")
            put("coupon_type_id", this@SkuStayEventParamsFiller.couponTypeId ?: "")
            put("coupon_type_info", this@SkuStayEventParamsFiller.couponTypeInfo ?: "")
            put("is_coupon_tips_shown", this@SkuStayEventParamsFiller.isCouponTipsShown)
            put("is_shipping_coupon_tips_shown", this@SkuStayEventParamsFiller.isShippingCouponTipsShown)
            // Review counts are added only for the exact previous page "shop_review".
            if (this@SkuStayEventParamsFiller.previousPage == "shop_review") {
                put("review_cnt", ShopReviewCounts.reviewCount)
                put("shop_review_cnt", ShopReviewCounts.shopReviewCount)
            }
            // eventExtras is merged after skuExtraParams.
            putAll(MapConverter.convert(this@SkuStayEventParamsFiller.skuExtraParams))
            this@SkuStayEventParamsFiller.eventExtras?.let { extras ->
                putAll(extras)
            }
            this@SkuStayEventParamsFiller.pdpUniqueId?.let { put("pdp_unique_id", it) }
            this@SkuStayEventParamsFiller.descriptionStats?.let { stats ->
                put("description_stay_time", stats.stayTimeSeconds * 1000)
                put("description_length", stats.total)
                put("description_percent", stats.percent())
                put("description_elements", stats.elements)
            }
            this@SkuStayEventParamsFiller.skuPanelState?.let { panelState ->
                panelState.isDefaultPreSelect?.let { put("is_default_pre_select", it) }
                // When the flag equals 1, the pre-select type and every pair from
                // panelState.extraParams() are added. Any other non-null flag value only records
                // the flag.
                if (panelState.isDefaultPreSelect == 1) {
                    panelState.defaultPreSelectType?.let { put("default_pre_select_type", it) }
                    panelState.extraParams().forEach { (k, v) -> put(k, v) }
                }
            }
        }
    }
}
