/*
 * Wraps a search mix-feed entry and its aweme as a store card row. It reads live-user count, user
 * and live style from the entry's shop card, and uses data-class equality for list diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.GeccContentSellingPoint
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase

internal data class StoreCardRenderData(
    val searchMixFeedBase: SearchMixFeedBase,
    override val aweme: Aweme,
    val style: CardStyle?
) : StoreCardItem, AwemeHolder, ProductItem, CardItem, MobEventData {

    override val renderItem: ParamsBuilder3 = ParamsBuilder3 { }

    val enabled = true

    /**
     * Gives an empty string when the anchor card type is null.
     */
    val metricsName: String
        get() = searchCardType?.metricsName ?: ""

    /**
     * Computed once from the feed entry, on first access.
     */
    val searchCardType by lazy {
        searchMixFeedBase.getAnchorCardType()
    }

    override fun getSearchBase(): SearchMixFeedBase {
        return searchMixFeedBase
    }

    override fun getLiveUserCount(): String? {
        // Returns an empty string when the shop card or its formatted count is missing, so the
        // result is never null.
        return searchMixFeedBase.shopCard?.liveUserCountFormatted ?: ""
    }

    override fun getEmptyPoint(): GeccContentSellingPoint {
        return GeccContentSellingPoint(null, null, null)
    }

    override fun getCurrentUser(): User? {
        return searchMixFeedBase.shopCard?.userInfo
    }

    override fun isLiveStyle(): Boolean {
        // Only the style values 2, 3 and 4 count as live; a missing shop card or style maps to -1
        // and gives false.
        return listOf(2, 3, 4).contains(searchMixFeedBase.shopCard?.shopCardLiveStyle ?: -1)
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getChangePayload(newProductItem: DiffItem2): Any? {
        return null
    }

    override fun areContentsTheSame(newProductItem: DiffItem2): Boolean {
        // Data-class equality compares the feed entry, aweme and style, so item identity and
        // content checks give the same answer.
        return newProductItem == this
    }

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }
}
