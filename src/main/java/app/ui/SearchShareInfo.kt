package app.ui

import com.ss.android.ugc.aweme.web.share.model.SearchShareUIConfig

/**
 * 搜索分享信息（纯 Kotlin 数据类）
 */
data class SearchShareInfo(
    val title: String = "",
    val desc: String = "",
    val image: String = "",
    val url: String = "",
    val schema: String = "",
    val trackInfo: String = "",
    val uiConfig: SearchShareUIConfig = SearchShareUIConfig(0, 0),
    val dmContentPb: String? = null,
    val scene: String = "search_result_share"
)
