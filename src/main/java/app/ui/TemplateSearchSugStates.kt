package app.ui

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse

/**
 * 模板搜索搜索建议.
 */
data class TemplateSearchSugStates(
    val diContainer: DiContainer,
    val sugResponse: SearchSugResponse?
)
