/*
 * Fills an EventParams5 with SKU-related tracking fields. It first merges AddonTrackHolder's
 * shared params, then the caller's extraParams, then writes fixed keys derived from the
 * constructor values. Coupon id, type id and type info fall back to comma-joined values from
 * couponInfos, while campaign fields always come from couponInfos. Sale-prop counts, a selection
 * state, tag counts and pre-select flags come from productPack, selectedSkuNames, skuTagCounts and
 * skuPanelState. The filler is applied by invoking it on an EventParams5, and its puts run in a
 * fixed order, so a later step writes after an earlier one under the same key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState

class SkuShowParamsFiller(
    private val skuCount: Int,
    private val isCouponTipsShown: Int,
    private val isShippingCouponTipsShown: Int,
    private val skuImageCount: Int,
    private val productPack: ProductPackStruct?,
    private val skuPanelState: SkuPanelState?,
    private val isSingleSku: Boolean?,
    private val hasPromoPriceLimit: Boolean?,
    private val pageName: String?,
    private val previousPage: String?,
    private val sourceButton: String?,
    private val originalPrice: String?,
    private val subPageName: String?,
    private val couponId: String?,
    private val couponTypeId: String?,
    private val couponTypeInfo: String?,
    private val couponZone: String?,
    private val benefitType: String?,
    private val currency: String?,
    private val discountPercentage: String?,
    private val skuRecommendTagType: String?,
    private val skuSalePrice: String?,
    private val positiveReviewTagPercentage: String?,
    private val pdpUniqueId: String?,
    private val couponInfos: List<Map<String, Any>>,
    private val extraParams: Map<String, Any>?,
    private val skuTagCounts: Map<String, Int>?,
    private val skuExtraParams: Map<String?, Any?>,
    private val hasSkuRecommendTag: Boolean,
    private val selectedSkuNames: Array<String?>?,
) : Function1<EventParams5, Unit> {
    private val defaultParams: Map<String?, Any?>? = null

    override fun invoke(s: EventParams5) {
        // Shared params go into both s.params and s itself before any other step, so every key
        // written later in this method is put after them.
        s.params.putAll(AddonTrackHolder.sharedParams)
        s.putAll(AddonTrackHolder.sharedParams)
        defaultParams?.let { s.putAll(it) }
        // extraParams is merged before the fixed keys below, which are then put under their own
        // names.
        if (!extraParams.isNullOrEmpty()) {
            s.putAll(extraParams)
        }
        s.put("page_name", pageName)
        // isSkc is true only when productPack is non-null and isSkc() returns true, so a null pack
        // gives "sku".
        val isSkc = this@SkuShowParamsFiller.productPack?.isSkc() == true
        val subPage = if (isSkc) "skc" else "sku"
        s.put("sub_page_name", subPage)
        // The threshold is inclusive: skuCount 6 gives "no_greater_than_6" and 7 gives
        // "greater_than_6".
        s.put("sku_show_type", if (this@SkuShowParamsFiller.skuCount <= 6) "no_greater_than_6" else "greater_than_6")
        // A previous_page already in the shared params is the only source for that key;
        // previousPage is put only when the key is missing.
        if (!AddonTrackHolder.sharedParams.containsKey("previous_page")) {
            previousPage?.let { s.put("previous_page", it) }
        }
        sourceButton?.let { s.put("source_button", it) }
        originalPrice?.let { s.put("original_price", it) }
        // A non-null subPageName is put under sub_page_name after the skc/sku value written above.
        subPageName?.let { s.put("sub_page_name", it) }
        s.put("is_coupon_tips_shown", this@SkuShowParamsFiller.isCouponTipsShown)
        s.put("is_shipping_coupon_tips_shown", this@SkuShowParamsFiller.isShippingCouponTipsShown)
        // Review counts from ShopReviewCounts are added only when the previous page is exactly
        // "shop_review".
        if (this@SkuShowParamsFiller.previousPage == "shop_review") {
            s.put("review_cnt", ShopReviewCounts.reviewCount)
            s.put("shop_review_cnt", ShopReviewCounts.shopReviewCount)
        }
        // An explicit couponId wins. Otherwise each couponInfos entry's coupon_id is taken,
        // entries without one are dropped, and the rest are joined with commas, so ids 11 and 12
        // give "11,12". The two puts below follow the same rule.
        s.put(
            "coupon_id",
            this@SkuShowParamsFiller.couponId ?: this@SkuShowParamsFiller.couponInfos.mapNotNull { it["coupon_id"] }.joinToString(",")
        )
        s.put(
            "coupon_type_id",
            this@SkuShowParamsFiller.couponTypeId ?: this@SkuShowParamsFiller.couponInfos.mapNotNull { it["coupon_type_id"] }.joinToString(",")
        )
        s.put(
            "coupon_type_info",
            this@SkuShowParamsFiller.couponTypeInfo ?: this@SkuShowParamsFiller.couponInfos.mapNotNull { it["coupon_type_info"] }.joinToString(",")
        )
        this@SkuShowParamsFiller.couponZone?.let { s.put("coupon_zone", it) }
        this@SkuShowParamsFiller.benefitType?.let { s.put("benefit_type", it) }
        this@SkuShowParamsFiller.currency?.let { s.put("currency", it) }
        // Campaign fields have no single-value override and always come from couponInfos, joined
        // the same way.
        s.put("campaign_id", this@SkuShowParamsFiller.couponInfos.mapNotNull { it["campaign_id"] }.joinToString(","))
        s.put("campaign_type", this@SkuShowParamsFiller.couponInfos.mapNotNull { it["campaign_type"] }.joinToString(","))
        s.put("campaign_user_tag", this@SkuShowParamsFiller.couponInfos.mapNotNull { it["campaign_user_tag"] }.joinToString(","))
        s.put("campaign_channel", this@SkuShowParamsFiller.couponInfos.mapNotNull { it["campaign_channel"] }.joinToString(","))
        // A null discountPercentage is sent as the Int 0, not as a string.
        s.put("discount_percentage", this@SkuShowParamsFiller.discountPercentage ?: 0)
        s.put("has_sku_recommend_tag", ConfigStrings.toBitString(this@SkuShowParamsFiller.hasSkuRecommendTag))
        this@SkuShowParamsFiller.skuRecommendTagType?.let { s.put("sku_recommend_tag_type", it) }
        // sku_attr_cnt counts sale props, while the loop below sums their value lists: props with
        // 3 and 2 values give 2 and 5. A null value list counts as 0.
        s.put("sku_attr_cnt", this@SkuShowParamsFiller.productPack?.saleProps?.size ?: 0)
        var valCount = 0
        this@SkuShowParamsFiller.productPack?.saleProps?.forEach { prop ->
            valCount += prop.salePropValueList?.size ?: 0
        }
        s.put("sku_sale_price", this@SkuShowParamsFiller.skuSalePrice)
        s.put("sku_value_cnt", valCount)
        // -1: nothing selected, 1: every sale prop selected, 0: only some selected
        val selected = this@SkuShowParamsFiller.selectedSkuNames
        // Names rejected by StringParser.isNotEmpty are dropped first. With two sale props,
        // ["Red", null] gives 0 and ["Red", "L"] gives 1. Any filtered count other than the prop
        // count, including a larger one, gives 0.
        val defaultType = if (selected != null) {
            val filtered = selected.filter { StringParser.isNotEmpty(it) }
            if (filtered.isEmpty()) {
                -1
            } else {
                val propsSize = this@SkuShowParamsFiller.productPack?.saleProps?.size ?: 0
                if (filtered.size == propsSize) 1 else 0
            }
        } else {
            -1
        }
        s.put("sku_default_type", defaultType)
        val tagCounts = this@SkuShowParamsFiller.skuTagCounts
        // Only a non-null empty map is written as the literal "{}". A null map, or one with
        // entries, is passed to AddonTrackHolder.mapToJson.
        val tagCntStr = if (tagCounts != null && tagCounts.isEmpty()) "{}"
        else AddonTrackHolder.mapToJson(tagCounts)
        s.put("sku_tag_cnt", tagCntStr)
        // The percentage is put only when it is non-null and not blank.
        this@SkuShowParamsFiller.positiveReviewTagPercentage?.takeIf { it.isNotBlank() }?.let {
            s.put("positive_review_tag_percentage", this@SkuShowParamsFiller.positiveReviewTagPercentage)
        }
        s.put("sku_image_cnt", this@SkuShowParamsFiller.skuImageCount)
        // skuExtraParams is converted by MapConverter.convert and merged late, after most fixed
        // keys.
        s.putAll(MapConverter.convert(this@SkuShowParamsFiller.skuExtraParams))
        this@SkuShowParamsFiller.pdpUniqueId?.let { s.put("pdp_unique_id", it) }
        // is_single_sku is sent as 1 or 0 only when isSingleSku is known; a null value leaves the
        // key out.
        this@SkuShowParamsFiller.isSingleSku?.let { s.put("is_single_sku", if (it) 1 else 0) }
        // default_pre_select_type is added only when the pre-select flag equals 1. Other non-null
        // flag values still record the flag itself.
        this@SkuShowParamsFiller.skuPanelState?.let { panelState ->
            panelState.isDefaultPreSelect?.let { s.put("is_default_pre_select", it) }
            if (panelState.isDefaultPreSelect == 1) {
                panelState.defaultPreSelectType?.let { s.put("default_pre_select_type", it) }
            }
        }
        // Unlike is_single_sku, a null hasPromoPriceLimit is still sent, as the string "0".
        s.put("has_promo_price_limit", if (this@SkuShowParamsFiller.hasPromoPriceLimit == true) "1" else "0")
    }
}
