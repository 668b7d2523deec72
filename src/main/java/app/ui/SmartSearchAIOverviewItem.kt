/*
 * Wraps nullable AI overview data as a value-compared list item.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.AiOverViewData

data class SmartSearchAIOverviewItem(
    val aiOverViewData: AiOverViewData?
)
