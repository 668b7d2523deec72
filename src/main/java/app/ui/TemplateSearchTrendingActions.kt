/*
 * Bundles two callbacks for a trending search item, each given the item and an Int: one for
 * clicks, one for display.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.search.TemplateSearchTrendingItem

data class TemplateSearchTrendingActions(
    val clickTrending: (TemplateSearchTrendingItem, Int) -> Unit,
    val onTrendingItemShow: (TemplateSearchTrendingItem, Int) -> Unit
)
