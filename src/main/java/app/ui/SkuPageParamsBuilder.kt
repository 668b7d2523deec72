/*
 * Builds the tracking parameters for the SKU page from values captured at construction, writing
 * them into an EventParams when the builder is invoked as a function. Keys go in a fixed order:
 * shared defaults, common and extra maps, page and SKU fields, coupon fields, shop and PDP maps,
 * pre-select state, then counts derived from the product's sale properties. Nothing is computed
 * until invoke runs, and the builder keeps no other state, so invoking it twice writes the same
 * values again.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

/**
 * Holds only immutable snapshots of page, coupon, SKU and product state; every key written in
 * invoke comes from these fields or from AddCartTracker and ShopReviewCounts at call time.
 */
internal class SkuPageParamsBuilder(
    private val skuCount: Int,
    private val isCouponTipsShown: Int,
    private val isShippingCouponTipsShown: Int,
    private val glideMaxPictureCnt: Int,
    private val skuPictureCnt: Int,
    private val stayTime: Long,
    private val productPack: ProductPackStruct?,
    private val skuPanelState: SkuPanelState?,
    private val skuItem: SkuItem?,
    private val pageName: String,
    private val quitType: String,
    private val previousPage: String?,
    private val sourceButton: String?,
    private val couponId: String?,
    private val couponTypeId: String?,
    private val couponTypeInfo: String?,
    private val couponZone: String?,
    private val benefitType: String?,
    private val pdpUniqueId: String?,
    private val positiveReviewTagPercentage: String?,
    private val commonParams: Map<String, Any?>?,
    private val extraParams: Map<String, Any?>?,
    private val shopParams: Map<String, Any>,
    private val pdpParams: Map<String, Any?>?,
    private val skuTagMap: Map<String, Int>?,
    private val isLoadData: Boolean,
    private val skuPropNames: Array<String>?,
) : Function1<EventParams, Unit> {
    /**
     * Writes the defaults first, then the caller's common and extra maps, then the explicit keys
     * below in a fixed sequence.
     */
    override fun invoke(eventParams: EventParams) {
        val default = AddCartTracker.defaultParams
        eventParams.params.putAll(default)
        eventParams.putAll(default)
        commonParams?.let { eventParams.putAll(it) }
        if (!extraParams.isNullOrEmpty()) eventParams.putAll(extraParams)
        eventParams.put("page_name", pageName)
        eventParams.put("sub_page_name", if (productPack?.isSkc() == true) "skc" else "sku")
        // The threshold is inclusive: a skuCount of 6 gives "no_greater_than_6" and 7 gives
        // "greater_than_6".
        eventParams.put("sku_show_type", if (skuCount <= 6) "no_greater_than_6" else "greater_than_6")
        eventParams.put("stay_time", stayTime)
        eventParams.put("quit_type", quitType)
        eventParams.put("is_load_data", if (isLoadData) 1 else 0)
        // previous_page is added only when the defaults lack that key and previousPage is
        // non-null.
        if (!default.containsKey("previous_page") && previousPage != null) {
            eventParams.put("previous_page", previousPage)
        }
        skuItem?.let {
            if (!it.skuId.isNullOrBlank()) {
                // The non-null assertion rests on the non-blank check just above, because skuId is
                // read again here rather than smart-cast.
                eventParams.put("sku_id", it.skuId!!)
            }
            eventParams.putAll(AddCartTracker.itemParams(it))
            // Each price key is written only when its value is present and non-blank, so an absent
            // price leaves the key out.
            it.price?.originalPriceVal?.let { price -> if (!price.isBlank()) eventParams.put("original_price", price) }
            it.price?.realPrice?.priceVal?.let { price -> if (!price.isBlank()) eventParams.put("sale_price", price) }
        }
        sourceButton?.let { eventParams.put("source_button", it) }
        couponId?.let { eventParams.put("coupon_id", it) }
        couponTypeId?.let { eventParams.put("coupon_type_id", it) }
        couponTypeInfo?.let { eventParams.put("coupon_type_info", it) }
        couponZone?.let { eventParams.put("coupon_zone", it) }
        benefitType?.let { eventParams.put("benefit_type", it) }
        // These three coupon keys are written even when their source is null, using an empty
        // string in that case.
        eventParams.put("coupon_id", couponId ?: "")
        eventParams.put("coupon_type_id", couponTypeId ?: "")
        eventParams.put("coupon_type_info", couponTypeInfo ?: "")
        eventParams.put("is_coupon_tips_shown", isCouponTipsShown)
        eventParams.put("is_shipping_coupon_tips_shown", isShippingCouponTipsShown)
        // The review counters are read from ShopReviewCounts only for the "shop_review" previous
        // page.
        if (previousPage == "shop_review") {
            eventParams.put("review_cnt", ShopReviewCounts.reviewCount)
            eventParams.put("shop_review_cnt", ShopReviewCounts.shopReviewCount)
        }
        eventParams.putAll(MapConverter.convert(shopParams))
        pdpParams?.let { eventParams.putAll(it) }
        pdpUniqueId?.let { eventParams.put("pdp_unique_id", it) }
        skuPanelState?.let { sate ->
            sate.isDefaultPreSelect?.let { eventParams.put("is_default_pre_select", it) }
            // The pre-select type and the extra preSelectParams entries are added only when
            // isDefaultPreSelect equals 1; null or any other value skips them.
            if (sate.isDefaultPreSelect == 1) {
                sate.defaultPreSelectType?.let { eventParams.put("default_pre_select_type", it) }
                sate.preSelectParams().forEach { (t, u) ->
                    eventParams.put(t, u)
                }
            }
        }
        // Counts of zero or below are left out rather than written.
        if (glideMaxPictureCnt > 0) eventParams.put("glide_max_picture_cnt", glideMaxPictureCnt)
        if (skuPictureCnt > 0) eventParams.put("sku_picture_cnt", skuPictureCnt)
        val salePropSize = productPack?.saleProps?.size ?: 0
        eventParams.put("sku_attr_cnt", salePropSize)
        // Example: two sale properties with 3 and 4 values give sku_attr_cnt 2 and sku_value_cnt
        // 7; a null value list counts as 0.
        val salePropValueSize = productPack?.saleProps?.sumOf { it.salePropValueList?.size ?: 0 } ?: 0
        eventParams.put("sku_value_cnt", salePropValueSize)
        // Counts the names that pass isValidSelection: none gives -1, a count equal to the number
        // of sale properties gives 1, and anything else gives 0; with null saleProps the equality
        // is false, so 0.
        val defaultType = when {
            skuPropNames == null -> -1
            skuPropNames.filter { isValidSelection(it) }.size == 0 -> -1
            productPack?.saleProps?.size == skuPropNames.filter { isValidSelection(it) }.size -> 1
            else -> 0
        }
        eventParams.put("sku_default_type", defaultType)
        // A non-null but empty map becomes the literal "{}", while null and non-empty maps go
        // through AddCartTracker.toJsonString.
        val skuTagCnt = if (skuTagMap != null && skuTagMap.size == 0) "{}" else AddCartTracker.toJsonString(skuTagMap)
        eventParams.put("sku_tag_cnt", skuTagCnt)
        // Counts sale property values across all properties that carry a non-null image.
        val skuImageCnt = productPack?.saleProps?.sumOf { it.salePropValueList?.count { it.image != null } ?: 0 } ?: 0
        eventParams.put("sku_image_cnt", skuImageCnt)
        // A null or blank percentage is omitted.
        positiveReviewTagPercentage?.let {
            if (!it.isBlank()) {
                eventParams.put("positive_review_tag_percentage", it)
            }
        }
    }
}
