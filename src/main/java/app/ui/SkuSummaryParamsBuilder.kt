/*
 * Builds the tracking parameters for the SKU summary in the same shape as the page builder, with
 * coupon and campaign keys taken from a list of coupon maps. invoke writes the defaults and caller
 * maps first, then page fields, coupon and campaign keys, sale property counts, tracking-map
 * entries and pre-select state. Explicit coupon values take precedence over the list, while
 * campaign keys always come from the list. The image count is passed in precomputed rather than
 * derived from the product.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState

/**
 * Captures immutable inputs only; couponList is required but may be empty, and each entry is read
 * by key without type checks.
 */
internal class SkuSummaryParamsBuilder(
    private val skuCount: Int,
    private val isCouponTipsShown: Int,
    private val isShippingCouponTipsShown: Int,
    private val skuImageCnt: Int,
    private val productPack: ProductPackStruct?,
    private val skuPanelState: SkuPanelState?,
    private val isSingleSku: Boolean?,
    private val pageName: String,
    private val previousPage: String?,
    private val sourceButton: String?,
    private val originalPrice: String?,
    private val couponId: String?,
    private val couponTypeId: String?,
    private val couponTypeInfo: String?,
    private val couponZone: String?,
    private val benefitType: String?,
    private val discountPercentage: String?,
    private val skuSalePrice: String?,
    private val positiveReviewTagPercentage: String?,
    private val pdpUniqueId: String?,
    private val pageType: String?,
    private val couponList: List<Map<String, Any>>,
    private val commonParams: Map<String, Any?>?,
    private val extraParams: Map<String, Any?>?,
    private val skuTagMap: Map<String, Int>?,
    private val trackingMap: Map<String, Any?>?,
    private val hasSkuRecommendTag: Boolean,
    private val skuPropNames: Array<String>?,
    ) : Function1<EventParams, Unit> {
    /**
     * Follows the page builder's order for defaults, common and extra maps, and page fields before
     * the summary-specific keys.
     */
    override fun invoke(eventParams: EventParams) {
        val default = AddCartTracker.defaultParams
        eventParams.params.putAll(default)
        eventParams.putAll(default)
        commonParams?.let { eventParams.putAll(it) }
        if (!extraParams.isNullOrEmpty()) eventParams.putAll(extraParams)
        eventParams.put("page_name", pageName)
        eventParams.put("sub_page_name", if (productPack?.isSkc() == true) "skc" else "sku")
        eventParams.put("sku_show_type", if (skuCount <= 6) "no_greater_than_6" else "greater_than_6")
        // previous_page is written only when the defaults do not already supply it and
        // previousPage is non-null.
        if (!default.containsKey("previous_page") && previousPage != null) {
            eventParams.put("previous_page", previousPage)
        }
        sourceButton?.let { eventParams.put("source_button", it) }
        // original_price comes from the constructor argument here, not from a SkuItem.
        originalPrice?.let { eventParams.put("original_price", it) }
        eventParams.put("is_coupon_tips_shown", isCouponTipsShown)
        eventParams.put("is_shipping_coupon_tips_shown", isShippingCouponTipsShown)
        if (previousPage == "shop_review") {
            eventParams.put("review_cnt", ShopReviewCounts.reviewCount)
            eventParams.put("shop_review_cnt", ShopReviewCounts.shopReviewCount)
        }
        // An explicit couponId wins; otherwise the coupon_id values from each list entry are
        // comma-joined, skipping entries without the key, so two coupons with ids a and b give
        // "a,b".
        eventParams.put(
            "coupon_id",
            couponId ?: couponList.mapNotNull { it["coupon_id"] }.joinToString(separator = ",")
        )
        eventParams.put(
            "coupon_type_id",
            couponTypeId
                ?: couponList.mapNotNull { it["coupon_type_id"] }.joinToString(separator = ",")
        )
        eventParams.put(
            "coupon_type_info",
            couponTypeInfo
                ?: couponList.mapNotNull { it["coupon_type_info"] }.joinToString(separator = ",")
        )
        couponZone?.let { eventParams.put("coupon_zone", it) }
        benefitType?.let { eventParams.put("benefit_type", it) }
        // The campaign keys have no override and are always joined from couponList; an empty list
        // yields an empty string.
        eventParams.put("campaign_id", couponList.mapNotNull { it["campaign_id"] }.joinToString(separator = ","))
        eventParams.put("campaign_type", couponList.mapNotNull { it["campaign_type"] }.joinToString(separator = ","))
        eventParams.put("campaign_user_tag", couponList.mapNotNull { it["campaign_user_tag"] }.joinToString(separator = ","))
        eventParams.put("campaign_channel", couponList.mapNotNull { it["campaign_channel"] }.joinToString(separator = ","))
        // A null discountPercentage is written as the number 0; otherwise the string is passed
        // through.
        eventParams.put("discount_percentage", discountPercentage ?: 0)
        eventParams.put("has_sku_recommend_tag", hasSkuRecommendTag.toBitString())
        val salePropSize = productPack?.saleProps?.size ?: 0
        eventParams.put("sku_attr_cnt", salePropSize)
        val salePropValueSize = productPack?.saleProps?.sumOf { it.salePropValueList?.size ?: 0 } ?: 0
        // sku_sale_price is passed as is, even when null.
        eventParams.put("sku_sale_price", skuSalePrice)
        eventParams.put("sku_value_cnt", salePropValueSize)
        // Same rule as the page builder: -1 when no names pass isValidSelection, 1 when the
        // passing count matches the number of sale properties, and 0 otherwise.
        val defaultType = when {
            skuPropNames == null -> -1
            skuPropNames.filter { isValidSelection(it) }.size == 0 -> -1
            productPack?.saleProps?.size == skuPropNames.filter { isValidSelection(it) }.size -> 1
            else -> 0
        }
        eventParams.put("sku_default_type", defaultType)
        // An empty non-null map is written as "{}" directly; null or non-empty maps are serialized
        // by AddCartTracker.
        val skuTagCnt =
            if (skuTagMap != null && skuTagMap.size == 0) "{}" else AddCartTracker.toJsonString(
                skuTagMap
            )
        eventParams.put("sku_tag_cnt", skuTagCnt)
        positiveReviewTagPercentage?.let {
            if (!it.isBlank()) {
                eventParams.put("positive_review_tag_percentage", it)
            }
        }
        eventParams.put("sku_image_cnt", skuImageCnt)
        eventParams.putAll(MapConverter.convert(trackingMap))
        pdpUniqueId?.let { eventParams.put("pdp_unique_id", it) }
        // is_single_sku is written as 1 or 0 only when the flag is known; null leaves it out.
        if (isSingleSku != null) eventParams.put("is_single_sku", if (isSingleSku) 1 else 0)
        skuPanelState?.let { sate ->
            sate.isDefaultPreSelect?.let { eventParams.put("is_default_pre_select", it) }
            // Unlike the page builder, only the pre-select type is added here, with no
            // preSelectParams entries.
            if (sate.isDefaultPreSelect == 1) {
                sate.defaultPreSelectType?.let { eventParams.put("default_pre_select_type", it) }
            }
        }
        // page_type is added only when supplied.
        if (pageType != null) {
            eventParams.put("page_type", pageType)
        }
    }
}
