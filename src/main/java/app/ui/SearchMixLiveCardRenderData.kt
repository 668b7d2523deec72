/*
 * Pinned render data for a live card in the mixed search feed, built from the mix feed, its Aweme
 * and an optional recommend reason. On each read, getters derive the label, selling point, product
 * flag and anchor type from the Aweme. The companion adds inner-search fields to event params and
 * picks a live entrance name from products, an ecommerce service and the layout mode.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import com.ss.android.ugc.aweme.feed.model.live.LiveDropsRoomInfo
import com.ss.android.ugc.aweme.feed.model.search.GeccContentSellingPoint
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.ecommerce.IEcomGeneralSearchService
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * 直播卡片渲染数据
 */
data class SearchMixLiveCardRenderData(
    @JvmField
    val searchMixFeed: SearchMixFeed,
    override val aweme: Aweme,
    override val reason: RecommendReason?,
) : SearchLiveConfig, SearchCardRenderable, SearchMixLiveCardInfo, RenderData, StoreCardItem, RecommendCardModel {

    override val itemState = RenderKey {
        this.searchMixFeed
        this.aweme
        this.reason
    }

    override val pinned = true

    override val searchMixFeedBase: SearchMixFeedBase get() = searchMixFeed

    override val labelText
        get() = SearchSessionIds.getSessionIdLabel(aweme)

    /**
     * A missing selling point becomes one with three null fields, so this never returns null.
     */
    override val geccContentSellingPoint: GeccContentSellingPoint
        get() = aweme.geccContentSellingPoint ?: GeccContentSellingPoint(null, null, null)

    override val isLiveHasProduct: Boolean
        get() = aweme.isLiveHasProduct

    override val anchorType: AnchorType
        get() {
            // Ads and Awemes with any product get the normal anchor. Only otherwise can drops room
            // info turn it into a game anchor.
            if (aweme.isAd || (aweme.productsInfo?.size ?: 0) > 0) {
                return AnchorTypes.NORMAL
            }
            val liveRoomDataExt = aweme.getNewLiveRoomDataExt()
            val data: LiveDropsRoomInfo? = liveRoomDataExt?.dropsRoomInfo
            return if (data != null) {
                GameAnchor(data)
            } else AnchorTypes.NORMAL
        }

    /**
     * Applies only to inner-search Awemes: copies three mob params when present and sets both
     * slide fields to 0.
     */
    fun addInnerSearchParams(params: EventParams) {
        if (InnerSearchPolicy.isInnerSearch(aweme)) {
            params.copyMobParam(aweme, "is_inner")
            params.copyMobParam(aweme, "inner_search_id")
            params.copyMobParam(aweme, "rank_inner")
            params.put("is_slide", "0")
            params.put("slide_rank", "0")
        }
    }

    companion object {
        private fun EventParams.copyMobParam(
            aweme: Aweme,
            key: String
        ) {
            // A null mobParams or an absent key leaves the params unchanged.
            val value = aweme.mobParams?.get(key)
            value?.let {
                put(key, value)
            }
        }

        /**
         * The first product is checked first. If the ecommerce service supports a single entrance
         * for it, the name depends only on whether that product has a discount.
         */
        fun resolveLiveEntrance(model: SearchMixLiveCardRenderData, aweme: Aweme): String {
            val layoutMode = LayoutModeUtils.getMode()
            val productsInfo = aweme.productsInfo
            if (productsInfo != null) {
                val product = ListUtils.firstOrNull(productsInfo)
                if (product != null && ServiceManager.get().getService(
                        IEcomGeneralSearchService::class.java
                    ).supportsSingleEntrance(product)
                ) {
                    return if (ServiceManager.get().getService(IEcomGeneralSearchService::class.java).hasDiscount(product)) {
                        "search_live_single_entrance_with_discount"
                    } else {
                        "search_live_single_entrance_without_discount"
                    }
                }
            }
            // Otherwise the products must be non-empty, the experiment on and the Aweme not an ad.
            // For example, layout mode 6 gives search_live_shownow_banner and unlisted modes give
            // the merge entrance. If any condition fails, the result is an empty string.
            return if (!aweme.productsInfo.isNullOrEmpty() && CardExperiment.isEnabled() && !aweme.isAd) {
                when (layoutMode) {
                    4, 5 -> "search_live_single_anchor"
                    6 -> "search_live_shownow_banner"
                    8 -> "search_live_single_entrance"
                    else -> "search_live_merge_entrance"
                }
            } else {
                ""
            }
        }
    }
}
