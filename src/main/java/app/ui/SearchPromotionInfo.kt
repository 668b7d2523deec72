/*
 * Mutable holder for search promotion data. Its three String fields default to empty, and
 * isPopularWords compares searchType with the POPULAR_WORDS type.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.PromotionInfo

class SearchPromotionInfo {
    var searchType: String? = null

    var promotionInfo: PromotionInfo? = null

    var pageUrl: String? = null

    var searchWord: String = ""

    var searchTag: String = ""

    var searchSource: String = ""

    /**
     * searchType 是否为 POPULAR_WORDS 类型
     */
    val isPopularWords: Boolean
        get() = searchType == PromotionType.POPULAR_WORDS.type
}
