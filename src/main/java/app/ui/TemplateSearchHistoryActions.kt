/*
 * Bundles the history panel's three user actions; each defaults to a no-op, so an instance can
 * supply only some of them.
 */
package app.ui

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

data class TemplateSearchHistoryActions(
    val clickSearch: (item: TemplateSearchHistoryItem, index: Int) -> Unit = { _, _ -> },
    val delete: (item: TemplateSearchHistoryItem, index: Int) -> Unit = { _, _ -> },
    val deleteAll: () -> Unit = {}
)
