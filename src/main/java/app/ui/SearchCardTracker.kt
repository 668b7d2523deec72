/*
 * Builds analytics payloads for a shop card shown in general search results and hands each one to
 * EventTracker, either through report with a trace point string and a PageFinder or through
 * reportSimple without them. Every method starts from an empty JSONObject, fills fixed keys plus
 * values read from the StoreCardRenderData chain searchBase.shopCard and from the search context
 * resolved on the SearchTreeEntry, then reports once; no state is kept between calls.
 * trackShopCardShow is the fan-out point: it reports the shop entrance impression and then calls
 * the product and live-product show methods for each product. The helpers putProductParams,
 * putShopMap with buildShopParams, and sellerLogoType fill keys shared by several events.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.model.AddressCardProducts
import com.ss.android.ugc.aweme.ecommerce.model.EComShopLabel
import com.ss.android.ugc.aweme.ecommerce.model.ShopCardCategory
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import org.json.JSONArray
import org.json.JSONObject

/**
 * 搜索卡片埋点工具
 */
object SearchCardTracker {

    /**
     * Reports eventName with only the entry point, search type and current search id, through
     * reportSimple. The search context resolved from treeEntry is cast to SearchContext, and a
     * context of any other type makes the cast throw ClassCastException. The same holds for every
     * method here that reads search_id or search_keyword, and for the SearchEntranceInfo cast
     * behind search_entrance.
     */
    fun trackSearchEvent(treeEntry: SearchTreeEntry, eventName: String) {
        val mParams = JSONObject()
        mParams.put("enter_from", "general_search")
        mParams.put("search_type", "general")
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .mc1().searchContext as SearchContext).searchId
        )
        EventTracker.reportSimple(eventName, mParams)
    }

    /**
     * Emits every impression for one shop card, in order: the shop entrance show, then a live
     * search result show if the card is live, then per-product events chosen by liveness and
     * anchorType. function supplies the render data when invoked here. A null result leaves the
     * ids as empty strings or drops the keys, and skips the product loop entirely.
     */
    fun trackShopCardShow(
        treeEntry: SearchTreeEntry,
        function: () -> StoreCardRenderData?,
        pageFinder: PageFinder
    ) {
        // A card counts as an anchor (live) card exactly when its shopCard has a non-null
        // liveEntity. This flag picks between the live branch and the plain product branch for all
        // events below.
        val isAnchor = function()?.searchBase?.shopCard?.liveEntity != null
        val storeCardRenderData = function()

        // Shop entrance impression
        val mParams = JSONObject()
        mParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        mParams.put("enter_from", "general_search")
        mParams.put("page_name", "general_search")
        // logo_type is present only for official shops. For other shops the key is left out rather
        // than set to a default value.
        if (storeCardRenderData?.searchBase?.shopCard?.isOfficial == true) {
            mParams.put("logo_type", "official_brand")
        }
        // entrance_type and enter_method carry the same shop_card value in this event.
        mParams.put("entrance_type", "shop_card")
        mParams.put("enter_method", "shop_card")
        // Missing shop and author ids become empty strings, so these keys are always present in
        // the payload.
        mParams.put("shop_id", storeCardRenderData?.searchBase?.shopCard?.shopId ?: "")
        mParams.put("author_id", storeCardRenderData?.searchBase?.shopCard?.userId ?: "")
        // TextUtils.equals treats two nulls as equal. A card with no userId, viewed while
        // curUserId is also null, therefore reports is_self as 1.
        mParams.put(
            "is_self",
            if (TextUtils.equals(
                    storeCardRenderData?.searchBase?.shopCard?.userId,
                    (AccountService.userService() as IAccountUserService).curUserId
                )
            ) 1 else 0
        )
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        // search_entrance comes from the entrance info resolved on treeEntry, not from the card
        // data.
        mParams.put(
            "search_entrance",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .tq1().entranceInfo as SearchEntranceInfo).entrance
        )
        // -1 marks an unknown follow status in this event, while the product events further down
        // default to 0.
        mParams.put("follow_status", storeCardRenderData?.searchBase?.shopCard?.userInfo?.followStatus ?: -1)
        mParams.put("seller_logo_type", sellerLogoType(storeCardRenderData?.searchBase?.shopCard?.shopLabels))
        mParams.put("source_previous_page", "general_search")
        EventTracker.report(
            "tiktokec_shop_entrance_show",
            mParams,
            "a2270.b6880.c3812.d3621",
            pageFinder
        )

        // Live cards get one extra search_result_show for the card itself, sent through
        // reportSimple with no trace point. Here aladdin_rank is fixed at 0 and is_live at 1,
        // unlike the per-product results below.
        if (isAnchor) {
            val liveParams = JSONObject()
            liveParams.put(
                "search_id",
                (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
            )
            // JSONObject.put with a null value removes the key, so a null metricsName simply
            // leaves anchor_info out of the payload.
            liveParams.put("anchor_info", storeCardRenderData?.metricsName)
            liveParams.put("enter_from", "general_search")
            liveParams.put(
                "search_result_id",
                storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
            )
            liveParams.put("list_result_type", "live")
            liveParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
            liveParams.put(
                "search_keyword",
                (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchKeyword
            )
            liveParams.put("token_type", "shop")
            // rank is the card's layoutPosition, read through the card common ability. The
            // per-product results below use the same value, so every product of one card reports
            // the same rank.
            val common = treeEntry.resolveAbility(SearchServiceCenter.CardCommonAbility::class.java)
            liveParams.put("rank", common.R3().layoutPosition)
            liveParams.put("aladdin_rank", 0)
            liveParams.put("is_live", 1)
            liveParams.put("author_id", storeCardRenderData?.searchBase?.shopCard?.userId ?: "")
            liveParams.put("page_name", "general_search")
            // Labels become an array of position and tag objects in list order. For example, label
            // types A then B give [{position:0, tag:A}, {position:1, tag:B}], and no labels give
            // an empty array.
            val shopLabelJSONArray = JSONArray()
            storeCardRenderData?.searchBase?.shopCard?.shopLabels?.forEachIndexed { i, shopLabel ->
                val shopLabelJSONObjects = JSONObject()
                shopLabelJSONObjects.put("position", i)
                shopLabelJSONObjects.put("tag", shopLabel.type)
                shopLabelJSONArray.put(shopLabelJSONObjects)
            }
            liveParams.put("shop_label", shopLabelJSONArray)
            liveParams.put("end_to_end_search_session_id", SearchSessionCache.getLatestEndToEndSession())
            // The flag is 1 only when isPrecisionSearch is exactly true; both false and null give
            // 0.
            liveParams.put(
                "if_accurate_search",
                if (storeCardRenderData?.searchBase?.shopCard?.isPrecisionSearch == true) {
                    1
                } else {
                    0
                }
            )
            EventTracker.reportSimple("search_result_show", liveParams)
        }

        // The loop runs only when the render data, searchBase, shopCard and its product list are
        // all non-null. That is why storeCardRenderData is used without ?. inside. isAnchor is
        // fixed for the whole card, so every product of one card takes the same branch.
        storeCardRenderData?.searchBase?.shopCard?.addressCardProduct?.forEachIndexed { index, addressCardProduct ->
            if (!isAnchor) {
                val productId = addressCardProduct.productId ?: ""
                // The product's 0-based position is appended to the trace point. For example,
                // index 2 gives a suffix of _i2, and the same string is passed on to
                // trackProductShow.
                val tracePoint = "a2270.b6880.c3812.d0127_i$index"
                val resultParams = JSONObject()
                resultParams.put(
                    "search_id",
                    (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
                )
                // impr_id and request_id both carry imprId in this event. If imprId is null, put
                // drops both keys.
                resultParams.put("impr_id", storeCardRenderData.searchBase?.imprId)
                resultParams.put("request_id", storeCardRenderData.searchBase?.imprId)
                resultParams.put("enter_from", "general_search")
                resultParams.put(
                    "search_result_id",
                    storeCardRenderData.searchBase?.shopCard?.docId ?: ""
                )
                resultParams.put("list_result_type", "mt_goods")
                resultParams.put("list_item_id", productId)
                // discount_rate is passed through as the product holds it, with no default.
                resultParams.put("discount_rate", addressCardProduct.discountRate)
                resultParams.put("product_id", productId)
                // The product's tracking map is copied after product_id, so a map key that equals
                // an earlier key replaces it. Keys put afterwards, such as search_keyword and
                // rank, win over any map entry of the same name.
                addressCardProduct.bcmStandardTrackEvent?.trackParamMap?.forEach {
                    resultParams.put(it.key, it.value)
                }
                resultParams.put(
                    "search_keyword",
                    (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchKeyword
                )
                resultParams.put("token_type", "shop")
                val common = treeEntry.resolveAbility(SearchServiceCenter.CardCommonAbility::class.java)
                resultParams.put("rank", common.R3().layoutPosition)
                // aladdin_rank is the product's 0-based index, in contrast to the fixed 0 of the
                // live card result above.
                resultParams.put("aladdin_rank", index)
                resultParams.put("is_live", 0)
                resultParams.put("page_name", "general_search")
                val shopLabelJSONArray = JSONArray()
                storeCardRenderData.searchBase?.shopCard?.shopLabels?.forEachIndexed { i, shopLabel ->
                    val shopLabelJSONObjects = JSONObject()
                    shopLabelJSONObjects.put("position", i)
                    shopLabelJSONObjects.put("tag", shopLabel.type)
                    shopLabelJSONArray.put(shopLabelJSONObjects)
                }
                resultParams.put("shop_label", shopLabelJSONArray)
                // putShopMap runs after the keys above, so any overlapping key takes the shop
                // map's value. Its null values are dropped.
                resultParams.putShopMap(storeCardRenderData)
                resultParams.put("end_to_end_search_session_id", SearchSessionCache.getLatestEndToEndSession())
                resultParams.put(
                    "if_accurate_search",
                    if (storeCardRenderData.searchBase?.shopCard?.isPrecisionSearch == true) {
                        1
                    } else {
                        0
                    }
                )
                EventTracker.report("search_result_show", resultParams, tracePoint, pageFinder)
                // Each non-live product also gets a product show with fromAnchorEntrance false. It
                // shares the same indexed trace point as the result show just reported.
                trackProductShow(
                    storeCardRenderData,
                    addressCardProduct,
                    index,
                    treeEntry,
                    "a2270.b6880.c3812.d0127_i$index",
                    pageFinder,
                    false
                )
            } else {
                // For live cards the event set depends on anchorType. Single-anchor sizes and
                // CARD_ANCHOR send the entrance show, a product show marked as coming from the
                // anchor entrance, and a live product show. Multi-anchor sizes send only the
                // entrance show. Any other type, including null, sends the entrance show and the
                // live product show. All of them use the same indexed trace point.
                when (storeCardRenderData.anchorType) {
                    AnchorCardType.SINGLE_ANCHOR_SMALL,
                    AnchorCardType.SINGLE_ANCHOR_MEDIUM,
                    AnchorCardType.SINGLE_ANCHOR_LARGE,
                    AnchorCardType.CARD_ANCHOR -> {
                        trackLiveProductEntranceShow(pageFinder, treeEntry, addressCardProduct, storeCardRenderData, "a2270.b6880.c3812.d4738_w6322_i$index")
                        trackProductShow(storeCardRenderData, addressCardProduct, index, treeEntry, "a2270.b6880.c3812.d4738_w6322_i$index", pageFinder, true)
                        trackLiveProductShow(storeCardRenderData, addressCardProduct, index, treeEntry, "a2270.b6880.c3812.d4738_w6322_i$index", pageFinder)
                    }
                    AnchorCardType.MULTI_ANCHOR_SMALL,
                    AnchorCardType.MULTI_ANCHOR_MEDIUM,
                    AnchorCardType.MULTI_ANCHOR_LARGE -> {
                        trackLiveProductEntranceShow(pageFinder, treeEntry, addressCardProduct, storeCardRenderData, "a2270.b6880.c3812.d4738_w6322_i$index")
                    }
                    else -> {
                        trackLiveProductEntranceShow(pageFinder, treeEntry, addressCardProduct, storeCardRenderData, "a2270.b6880.c3812.d4738_w6322_i$index")
                        trackLiveProductShow(storeCardRenderData, addressCardProduct, index, treeEntry, "a2270.b6880.c3812.d4738_w6322_i$index", pageFinder)
                    }
                }
            }
        }
    }

    /**
     * Maps a shop's labels to a seller logo type by scanning in order and stopping at the first
     * label that is official-verified or mall. For example, [MALL, OFFICIAL_VERIFIED] gives "mall"
     * and [OFFICIAL_VERIFIED, MALL] gives "official_brand". A null list, an empty list, or a list
     * with neither type gives "empty".
     */
    fun sellerLogoType(labelList: List<EComShopLabel>?): String {
        val labelList = labelList ?: return "empty"
        var sellerLogoType = "empty"
        for (label in labelList) {
            if (label.type == ShopLabelType.OFFICIAL_VERIFIED.type) {
                sellerLogoType = "official_brand"
                // break and the early return below both end the scan at the first matching label,
                // so only the earliest match counts.
                break
            }
            if (label.type == ShopLabelType.MALL.type) {
                return "mall"
            }
        }
        return sellerLogoType
    }

    /**
     * Reports the live show for the card's live room through reportSimple. room_id and
     * list_item_id both carry roomId, or an empty string when it is missing. follow_status,
     * anchor_id and request_id come straight from nullable fields and vanish from the payload when
     * null. action_type is fixed to click and enter_method to others_photo.
     */
    fun trackLiveShow(
        storeCardRenderData: StoreCardRenderData?,
        treeEntry: SearchTreeEntry
    ) {
        val mParams = JSONObject()
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put(
            "search_keyword",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .mc1().searchContext as SearchContext).searchKeyword
        )
        val user = storeCardRenderData?.searchBase?.shopCard?.userInfo
        // user is null whenever any link from the render data down to userInfo is null. In that
        // case this key and anchor_id are omitted.
        mParams.put("follow_status", user?.followerStatus)
        mParams.put("search_type", "general")
        mParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put("enter_from_merge", "general_search")
        mParams.put("enter_method", "others_photo")
        mParams.put("action_type", "click")
        mParams.put("anchor_id", user?.uid)
        mParams.put("room_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put("request_id", storeCardRenderData?.searchBase?.requestId)
        mParams.put("is_ecom", 1)
        EventTracker.reportSimple("livesdk_live_show", mParams)
    }

    /**
     * Reports a click on a live product entrance. It fills the entrance-level keys first, then
     * putProductParams adds the product, room and user keys. Because putProductParams runs last,
     * its values replace those set here for any shared key. Either data argument may be null,
     * which yields empty ids.
     */
    fun trackLiveProductEntranceClick(
        pageFinder: PageFinder,
        treeEntry: SearchTreeEntry,
        addressCardProduct: AddressCardProducts?,
        storeCardRenderData: StoreCardRenderData?,
        tracePoint: String
    ) {
        val mParams = JSONObject()
        mParams.put("page_name", "general_search")
        mParams.put("enter_from_merge", "general_search")
        // entrance_form falls back to search_live_card_anchor when metricsName is null or empty,
        // including when the render data itself is null.
        mParams.put("entrance_form",
            if (storeCardRenderData?.metricsName.isNullOrEmpty()) {
                "search_live_card_anchor"
            } else {
                // The isNullOrEmpty check above guarantees metricsName is non-null on this branch,
                // so !! does not throw here.
                storeCardRenderData?.metricsName!!
            }
        )
        mParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("list_result_type", "live")

        // putProductParams must come after the puts above because it overwrites page_name,
        // enter_from_merge, entrance_form and list_item_id. Reporting must follow it so the
        // payload is complete.
        putProductParams(addressCardProduct, storeCardRenderData, treeEntry, mParams)
        EventTracker.report("livesdk_tiktokec_product_entrance_click", mParams, tracePoint, pageFinder)
    }

    /**
     * Show counterpart of trackLiveProductEntranceClick, with the same keys but non-null
     * arguments. trackShopCardShow calls it for every product of a live card, whatever its
     * anchorType.
     */
    fun trackLiveProductEntranceShow(
        pageFinder: PageFinder,
        treeEntry: SearchTreeEntry,
        addressCardProduct: AddressCardProducts,
        storeCardRenderData: StoreCardRenderData,
        tracePoint: String
    ) {
        val mParams = JSONObject()
        mParams.put("page_name", "general_search")
        mParams.put("enter_from_merge", "general_search")
        mParams.put("entrance_form",
            if (storeCardRenderData.metricsName.isNullOrEmpty()) {
                "search_live_card_anchor"
            } else {
                storeCardRenderData.metricsName!!
            }
        )
        mParams.put("list_item_id", storeCardRenderData.searchBase?.shopCard?.roomId ?: "")
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("list_result_type", "live")

        putProductParams(addressCardProduct, storeCardRenderData, treeEntry, mParams)
        EventTracker.report("livesdk_tiktokec_product_entrance_show", mParams, tracePoint, pageFinder)
    }

    /**
     * Reports a click on the shop card as a search result. enterType becomes aladdin_button_type.
     * is_live and list_result_type both follow whether shopCard has a liveEntity, giving 1 with
     * live or 0 with mt_goods. impr_id and request_id both take imprId.
     */
    fun trackSearchResultClick(
        enterType: String,
        storeCardRenderData: StoreCardRenderData?,
        treeEntry: SearchTreeEntry,
        tracePoint: String,
        pageFinder: PageFinder
    ) {
        val mParams = JSONObject()
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put("enter_from", "general_search")
        mParams.put("impr_id", storeCardRenderData?.searchBase?.imprId)
        mParams.put("request_id", storeCardRenderData?.searchBase?.imprId)
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put(
            "search_keyword",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchKeyword
        )
        mParams.put("token_type", "shop")
        // rank uses the same layoutPosition source as the impressions in trackShopCardShow, so
        // clicks and shows of one card carry the same rank.
        val common = treeEntry.resolveAbility(SearchServiceCenter.CardCommonAbility::class.java)
        mParams.put("rank", common.R3().layoutPosition)
        mParams.put(
            "is_live",
            if (storeCardRenderData?.searchBase?.shopCard?.liveEntity != null) {
                1
            } else {
                0
            }
        )
        mParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put(
            "list_result_type",
            if (storeCardRenderData?.searchBase?.shopCard?.liveEntity != null) "live" else "mt_goods"
        )
        mParams.put("aladdin_button_type", enterType)
        mParams.put("page_name", "general_search")
        val shopLabelJSONArray = JSONArray()
        storeCardRenderData?.searchBase?.shopCard?.shopLabels?.forEachIndexed { i, shopLabel ->
            val shopLabelJSONObjects = JSONObject()
            shopLabelJSONObjects.put("position", i)
            shopLabelJSONObjects.put("tag", shopLabel.type)
            shopLabelJSONArray.put(shopLabelJSONObjects)
        }
        mParams.put("shop_label", shopLabelJSONArray)
        // buildShopParams takes non-null render data, so the shop keys are simply absent when it
        // is null.
        if (storeCardRenderData != null) {
            mParams.putShopMap(storeCardRenderData)
        }
        mParams.put("end_to_end_search_session_id", SearchSessionCache.getLatestEndToEndSession())
        mParams.put(
            "if_accurate_search",
            if (storeCardRenderData?.searchBase?.shopCard?.isPrecisionSearch == true) {
                1
            } else {
                0
            }
        )
        EventTracker.report("search_result_click", mParams, tracePoint, pageFinder)
    }

    /**
     * Copies every entry from buildShopParams into this object. JSONObject.put replaces existing
     * keys and removes any key whose new value is null.
     */
    fun JSONObject.putShopMap(storeCardRenderData: StoreCardRenderData) {
        buildShopParams(storeCardRenderData)
            .forEach {
                put(it.key, it.value)
            }
    }

    /**
     * Collects shop-level keys as strings. searchBase must be non-null, because the !! throws
     * NullPointerException otherwise. A null shopCard is allowed and yields empty or absent
     * values.
     */
    fun buildShopParams(storeCardRenderData: StoreCardRenderData): Map<String, String?> {
        val shopCard = storeCardRenderData.searchBase!!.shopCard
        return mutableMapOf<String, String?>().apply {
            // photo_type is the first component of the PhotoTypeResolver.resolve result for this
            // shopCard.
            put("photo_type", PhotoTypeResolver.resolve(shopCard).first)
            val logoLabels = shopCard?.shopLabels
            if (logoLabels != null) {
                // The first label of either type decides logo_type. Unlike sellerLogoType there is
                // no "empty" fallback, so the key is missing when no label matches.
                for (label in logoLabels) {
                    if (label.type == ShopLabelType.OFFICIAL_VERIFIED.type) {
                        put("logo_type", "official_brand")
                        break
                    }
                    if (label.type == ShopLabelType.MALL.type) {
                        put("logo_type", "mall")
                        break
                    }
                }
            }
            // Only the first shop tag counts, and its type is turned into a string. When there are
            // no tags, both selling point keys are empty strings.
            put("product_sellingpoint_type", (shopCard?.shopTags?.firstOrNull()?.type ?: "").toString())
            put("product_sellingpoint_type_name", shopCard?.shopTags?.firstOrNull()?.typeName ?: "")
            var value: String? = ""
            var value2: String? = ""
            var value3: String? = ""
            val infoLabels = shopCard?.shopLabels
            // return@forEach only ends the current label, acting like continue. The scan therefore
            // covers all labels, and a later label of the same type overwrites an earlier value.
            infoLabels?.forEach {
                when {
                    it.type == ShopLabelType.SOLD_OUT.type -> {
                        value = it.value
                        return@forEach
                    }
                    it.type == ShopLabelType.REVIEW_RATING.type -> {
                        value2 = it.value
                        return@forEach
                    }
                    it.type == ShopLabelType.ON_SALE_PRODUCT.type -> {
                        value3 = it.value
                    }
                }
            }
            // With labels SOLD_OUT "1k", ON_SALE_PRODUCT "20" and REVIEW_RATING "4.8", this gives
            // "volume:1k,available_for_sale_cnt:20,shop_experience_final_score:4.8". A missing
            // type leaves its slot empty, and a null label value is written as the text null. A
            // null label list gives an empty string, while an empty list still gives the three
            // labels with empty values.
            put(
                "shop_info",
                if (infoLabels == null) {
                    ""
                } else {
                    "volume:" +
                            "$value" +
                            ",available_for_sale_cnt:" +
                            "$value3" +
                            ",shop_experience_final_score:" +
                            "${value2}"
                }
            )
            put("author_id", shopCard?.userId ?: "")
            put("anchor_info", storeCardRenderData.metricsName)
            // has_filter_tab is "1" when the shop has at least one category and "0" when the list
            // is null or empty.
            put("has_filter_tab", if (shopCard?.shopCategories.isNullOrEmpty()) {
                "0"
            } else {
                "1"
            })
        }
    }

    /**
     * Reports a click on one product of a shop card. source_page_type is live when the click came
     * from the anchor entrance and general_search otherwise. entrance_form falls back to shop_card
     * when metricsName is null or empty.
     */
    fun trackProductClick(
        storeCardRenderData: StoreCardRenderData?,
        addressCardProduct: AddressCardProducts,
        index: Int,
        treeEntry: SearchTreeEntry,
        tracePoint: String,
        pageFinder: PageFinder,
        fromAnchorEntrance: Boolean
    ) {
        val mParams = JSONObject()
        mParams.put("shop_id", storeCardRenderData?.searchBase?.shopCard?.shopId ?: "")
        // product_source always comes from the card's first product, not from addressCardProduct.
        // It is "0" when the list is empty or that platform is null.
        mParams.put("product_source", storeCardRenderData?.searchBase?.shopCard?.addressCardProduct?.getOrNull(0)?.platform ?: "0")
        // Only the source_from and source entries of trackExtra are copied; all other keys are
        // ignored.
        addressCardProduct.trackExtra?.forEach {
            if (it.key == "source_from") {
                mParams.put("source_from", it.value)
            }
            if (it.key == "source") {
                mParams.put("source", it.value)
            }
        }
        mParams.put("product_id", addressCardProduct.productId ?: "")
        // Map entries go in after shop_id, product_source, the source keys and product_id, so they
        // can replace those. Every key put later in this method replaces the map's value instead.
        addressCardProduct.bcmStandardTrackEvent?.trackParamMap?.forEach {
            mParams.put(it.key, it.value)
        }
        mParams.put(
            "is_self",
            if (TextUtils.equals(
                    storeCardRenderData?.searchBase?.shopCard?.userId,
                    (AccountService.userService() as IAccountUserService).curUserId
                )
            ) 1 else 0
        )
        // item_order is 1-based, so index 0 reports 1.
        mParams.put("item_order", index + 1)
        mParams.put("page_name", "general_search")
        mParams.put("source_page_type", if (fromAnchorEntrance) "live" else "general_search")
        // Follow status defaults to 0 here when the user info or its status is missing.
        mParams.put(
            "follow_status",
            storeCardRenderData?.searchBase?.shopCard?.userInfo?.followStatus ?: 0
        )
        mParams.put("entrance_form",
            if (storeCardRenderData?.metricsName.isNullOrEmpty()) {
                "shop_card"
            } else {
                storeCardRenderData?.metricsName!!
            }
        )
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put(
            "search_entrance",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .tq1().entranceInfo as SearchEntranceInfo).entrance
        )
        mParams.put("enter_from", "general_search")
        mParams.put("token_type", "shop")
        EventTracker.report("tiktokec_product_click", mParams, tracePoint, pageFinder)
    }

    /**
     * Show counterpart of trackProductClick with identical keys but non-null render data.
     * trackShopCardShow calls it for non-live products with fromAnchorEntrance false, and for
     * single-anchor or CARD_ANCHOR live products with true.
     */
    fun trackProductShow(
        storeCardRenderData: StoreCardRenderData,
        addressCardProduct: AddressCardProducts,
        index: Int,
        treeEntry: SearchTreeEntry,
        tracePoint: String,
        pageFinder: PageFinder,
        fromAnchorEntrance: Boolean
    ) {
        val mParams = JSONObject()
        mParams.put("shop_id", storeCardRenderData.searchBase?.shopCard?.shopId ?: "")
        // As in the click event, product_source reads the first product of the card rather than
        // the product being shown.
        mParams.put("product_source", storeCardRenderData.searchBase?.shopCard?.addressCardProduct?.getOrNull(0)?.platform ?: "0")
        addressCardProduct.trackExtra?.forEach {
            if (it.key == "source_from") {
                mParams.put("source_from", it.value)
            }
            if (it.key == "source") {
                mParams.put("source", it.value)
            }
        }
        mParams.put("product_id", addressCardProduct.productId ?: "")
        addressCardProduct.bcmStandardTrackEvent?.trackParamMap?.forEach {
            mParams.put(it.key, it.value)
        }
        mParams.put(
            "is_self",
            if (TextUtils.equals(
                    storeCardRenderData.searchBase?.shopCard?.userId,
                    (AccountService.userService() as IAccountUserService).curUserId
                )
            ) 1 else 0
        )
        mParams.put("item_order", index + 1)
        mParams.put("page_name", "general_search")
        mParams.put("source_page_type", if (fromAnchorEntrance) "live" else "general_search")
        mParams.put(
            "follow_status",
            storeCardRenderData.searchBase?.shopCard?.userInfo?.followStatus ?: 0
        )
        mParams.put(
            "entrance_form",
            if (storeCardRenderData.metricsName.isNullOrEmpty()) {
                "shop_card"
            } else {
                storeCardRenderData.metricsName!!
            }
        )
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("list_item_id", storeCardRenderData.searchBase?.shopCard?.roomId ?: "")
        mParams.put(
            "search_entrance",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .tq1().entranceInfo as SearchEntranceInfo).entrance
        )
        mParams.put("enter_from", "general_search")
        mParams.put("token_type", "shop")
        EventTracker.report("tiktokec_product_show", mParams, tracePoint, pageFinder)
    }

    /**
     * Adds product, room and user keys to a payload the caller owns and will report afterwards. It
     * runs after the caller's own puts, so page_name, enter_from_merge, entrance_form and
     * list_item_id set by the caller are replaced by the values here. Either data argument may be
     * null, which gives empty ids and skips the product map copies.
     */
    fun putProductParams(
        addressCardProduct: AddressCardProducts?,
        storeCardRenderData: StoreCardRenderData?,
        treeEntry: SearchTreeEntry,
        mParams: JSONObject
    ) {
        mParams.put("room_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        val user = storeCardRenderData?.searchBase?.shopCard?.userInfo
        // request_id here uses requestId, while the search result events use imprId for the same
        // key. A null value drops the key.
        mParams.put("request_id", storeCardRenderData?.searchBase?.requestId)
        mParams.put("enter_method", "others_photo")
        mParams.put("action_type", "click")
        mParams.put("page_name", "general_search")
        mParams.put("enter_from_merge", "general_search")
        mParams.put(
            "entrance_form",
            if (storeCardRenderData?.metricsName.isNullOrEmpty()) {
                "search_live_card_anchor"
            } else {
                storeCardRenderData?.metricsName!!
            }
        )
        mParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put("author_id", storeCardRenderData?.searchBase?.shopCard?.userId ?: "")
        mParams.put("product_source", storeCardRenderData?.searchBase?.shopCard?.addressCardProduct?.getOrNull(0)?.platform ?: "0")
        addressCardProduct?.trackExtra?.forEach {
            if (it.key == "source_from") {
                mParams.put("source_from", it.value)
            }
            if (it.key == "source") {
                mParams.put("source", it.value)
            }
        }
        mParams.put("product_id", addressCardProduct?.productId ?: "")
        addressCardProduct?.bcmStandardTrackEvent?.trackParamMap?.forEach {
            mParams.put(it.key, it.value)
        }
        // isSelf is computed once so the follow_status decision below uses the same comparison
        // that is reported.
        val isSelf = if (TextUtils.equals(
                storeCardRenderData?.searchBase?.shopCard?.userId,
                (AccountService.userService() as IAccountUserService).curUserId
            )
        ) 1 else 0
        mParams.put("is_self", isSelf)
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("enter_from", "general_search")
        mParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        // Follow status only applies when viewing someone else's shop
        if (isSelf == 0) {
            mParams.put("follow_status", user?.followStatus ?: 0)
        }
    }

    /**
     * Reports a click on a product inside a live card. entrance_form and list_item_id set here are
     * rewritten by putProductParams from metricsName and roomId. item_order is 1-based.
     */
    fun trackLiveProductClick(
        storeCardRenderData: StoreCardRenderData?,
        addressCardProduct: AddressCardProducts?,
        index: Int,
        treeEntry: SearchTreeEntry,
        tracePoint: String,
        pageFinder: PageFinder
    ) {
        val mParams = JSONObject()
        mParams.put("page_name", "general_search")
        mParams.put("enter_from", "general_search")
        mParams.put("enter_from_merge", "general_search")
        // This fixed value holds only until putProductParams runs, which picks entrance_form from
        // metricsName with the same fallback.
        mParams.put("entrance_form", "search_live_card_anchor")
        mParams.put("list_item_id", storeCardRenderData?.searchBase?.shopCard?.roomId ?: "")
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("list_result_type", "live")
        mParams.put("item_order", index + 1)
        putProductParams(addressCardProduct, storeCardRenderData, treeEntry, mParams)
        EventTracker.report("livesdk_tiktokec_product_click", mParams, tracePoint, pageFinder)
    }

    /**
     * Show counterpart of trackLiveProductClick. trackShopCardShow calls it for each product of a
     * live card unless the card is a multi-anchor type.
     */
    fun trackLiveProductShow(
        storeCardRenderData: StoreCardRenderData,
        addressCardProduct: AddressCardProducts,
        index: Int,
        treeEntry: SearchTreeEntry,
        tracePoint: String,
        pageFinder: PageFinder
    ) {
        val mParams = JSONObject()
        mParams.put("page_name", "general_search")
        mParams.put("enter_from", "general_search")
        mParams.put("enter_from_merge", "general_search")
        mParams.put(
            "entrance_form",
            if (storeCardRenderData.metricsName.isNullOrEmpty()) {
                "search_live_card_anchor"
            } else {
                storeCardRenderData.metricsName!!
            }
        )
        mParams.put("list_item_id", addressCardProduct.productId)
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put("list_result_type", "live")
        mParams.put("item_order", index + 1)
        putProductParams(addressCardProduct, storeCardRenderData, treeEntry, mParams)
        EventTracker.report("livesdk_tiktokec_product_show", mParams, tracePoint, pageFinder)
    }

    /**
     * Reports that a category tab of the shop card was shown. tab_name is the category's name, and
     * shop and result ids become empty strings when missing.
     */
    fun trackShopTabShow(
        storeCardRenderData: StoreCardRenderData?,
        treeEntry: SearchTreeEntry,
        shopCardCategory: ShopCardCategory,
        tracePoint: String,
        pageFinder: PageFinder,
        category: Int
    ) {
        val mParams = JSONObject()

        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put(
            "search_keyword",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java).mc1().searchContext as SearchContext).searchKeyword
        )
        mParams.put("shop_id", storeCardRenderData?.searchBase?.shopCard?.shopId ?: "")
        mParams.put("tab_name", shopCardCategory.name)
        // tab_rank is the category argument reported unchanged; no offset is applied.
        mParams.put("tab_rank", category)
        EventTracker.report("search_shop_card_tab_show", mParams, tracePoint, pageFinder)
    }

    /**
     * Reports a click on the shop entrance with its own fixed trace point. Compared with
     * trackShopCardClick it lacks follow_status and source_previous_page, and compared with the
     * entrance show it lacks enter_method.
     */
    fun trackShopEntranceClick(
        storeCardRenderData: StoreCardRenderData?,
        treeEntry: SearchTreeEntry,
        pageFinder: PageFinder
    ) {
        val mParams = JSONObject()
        mParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        mParams.put("enter_from", "general_search")
        mParams.put("page_name", "general_search")
        if (storeCardRenderData?.searchBase?.shopCard?.isOfficial == true) {
            mParams.put("logo_type", "official_brand")
        }
        mParams.put("entrance_type", "shop_card")
        mParams.put("shop_id", storeCardRenderData?.searchBase?.shopCard?.shopId ?: "")
        mParams.put("author_id", storeCardRenderData?.searchBase?.shopCard?.userId ?: "")
        mParams.put(
            "is_self",
            if (TextUtils.equals(
                    storeCardRenderData?.searchBase?.shopCard?.userId,
                    (AccountService.userService() as IAccountUserService).curUserId
                )
            ) 1 else 0
        )
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put(
            "search_entrance",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .tq1().entranceInfo as SearchEntranceInfo).entrance
        )
        val listLabel = storeCardRenderData?.searchBase?.shopCard?.shopLabels
        // seller_logo_type comes from the label scan in sellerLogoType, so the first
        // official-verified or mall label decides it and no match gives "empty".
        mParams.put("seller_logo_type", sellerLogoType(listLabel))
        EventTracker.report(
            "tiktokec_shop_entrance_click",
            mParams,
            "a2270.b6880.c3812.d0",
            pageFinder
        )
    }

    /**
     * Reports the same entrance click event name as trackShopEntranceClick, but with the trace
     * point used by the entrance show in trackShopCardShow. It also adds follow_status and
     * source_previous_page.
     */
    fun trackShopCardClick(
        storeCardRenderData: StoreCardRenderData?,
        treeEntry: SearchTreeEntry,
        pageFinder: PageFinder
    ) {
        val user = storeCardRenderData?.searchBase?.shopCard?.userInfo
        val mParams = JSONObject()
        mParams.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        mParams.put("enter_from", "general_search")
        mParams.put("page_name", "general_search")
        if (storeCardRenderData?.searchBase?.shopCard?.isOfficial == true) {
            mParams.put("logo_type", "official_brand")
        }
        mParams.put("entrance_type", "shop_card")
        mParams.put("shop_id", storeCardRenderData?.searchBase?.shopCard?.shopId ?: "")
        mParams.put("author_id", storeCardRenderData?.searchBase?.shopCard?.userId ?: "")
        mParams.put(
            "is_self",
            if (TextUtils.equals(
                    storeCardRenderData?.searchBase?.shopCard?.userId,
                    (AccountService.userService() as IAccountUserService).curUserId
                )
            ) 1 else 0
        )
        mParams.put(
            "search_id",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .mc1().searchContext as SearchContext).searchId
        )
        mParams.put(
            "search_result_id",
            storeCardRenderData?.searchBase?.shopCard?.docId ?: ""
        )
        mParams.put(
            "search_entrance",
            (treeEntry.resolveAbility(ISearchContextAbility::class.java)
                .tq1().entranceInfo as SearchEntranceInfo).entrance
        )
        // follow_status is read from userInfo and dropped when null, rather than defaulting to a
        // number.
        mParams.put("follow_status", user?.followerStatus)
        val listLabel = storeCardRenderData?.searchBase?.shopCard?.shopLabels
        mParams.put("seller_logo_type", sellerLogoType(listLabel))
        mParams.put("source_previous_page", "general_search")
        EventTracker.report(
            "tiktokec_shop_entrance_click",
            mParams,
            "a2270.b6880.c3812.d3621",
            pageFinder
        )
    }
}
