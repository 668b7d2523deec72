/*
 * Pairs a DI container with the trending items shown for template search.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.search.TemplateSearchTrendingItem

data class TemplateSearchTrendingStates(
    val diContainer: DiContainer,
    val trendingItems: List<TemplateSearchTrendingItem>
)
