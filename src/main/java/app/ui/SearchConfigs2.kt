/*
 * Holds one fixed preload configuration, built from two lists of source identifiers passed in
 * order.
 */
package app.ui

import com.ss.android.ugc.aweme.config.EcSearchShopResultPreloadConfigModel

object SearchConfigs2 {

    val preloadConfig =
        EcSearchShopResultPreloadConfigModel(
            listOf(
                "search_sug",
                "recom_search",
                "search_history",
                "recom_search_pic",
                "normal_search",
                "default_search_keyword",
            ),
            listOf(
                "default_search_keyword_outer",
                "related_search_anchor_v2",
                "comment_related_search",
                "result_page_recommended_words",
                "feed_click_recom_words",
            )
        )

    /**
     * The lazy returns the instance that preloadConfig already created eagerly, so both properties
     * give the same shared object.
     */
    val preloadLazy = lazy {
        preloadConfig
    }
}
