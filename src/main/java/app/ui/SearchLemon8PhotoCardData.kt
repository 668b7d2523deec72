/*
 * Render data for a Lemon8 photo mix-feed card. It combines the mix feed, its Aweme and an
 * optional recommend reason, and all three form the item key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * Lemon8photo mixfeed渲染数据
 */
data class SearchLemon8PhotoCardData(
    @JvmField
    val searchMixFeed: SearchMixFeed,
    override val aweme: Aweme,
    override val reason: RecommendReason?,
) : RenderData, SearchLiveConfig, RecommendCardModel {

    override val itemState = RenderKey {
        (this).searchMixFeed
        (this).aweme
        (this).reason
    }
}
