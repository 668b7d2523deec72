/*
 * Filters the cached menus by keyword, sorts them by priority, and tags each copy as a group
 * header or an item. The status and the tagged list are stored in the shared result box.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent
import kotlinx.coroutines.CoroutineScope

internal class SearchFilterCoroutine(
    private val resultHolder: ValueBox<SearchResult2>,
    private val component: SearchActionComponent,
    private val keyword: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SearchActionComponent@3a4.initSearchEntrance\$1\$3\$onTextChanged\$1\$1")
        val services = component.getProfileMenuViewModel()

        // Matching ignores case and also tries the name with its spaces removed, so "dark mode"
        // matches "darkmode". A null keyword gives an empty list and FAIL.
        val result: List<SearchableMenuData> = keyword?.let { word ->
            services.searchMenuManager.menuCache.filter {
                it.name.contains(word, true) ||
                    it.name.replace(" ", "").contains(word, true)
            }.sortedBy {
                it.priority
            }
        } ?: emptyList()
        SearchMenuMonitor.onFiltered()

        val list = mutableListOf<SearchableMenuData>()
        var groupName: String? = null
        result.forEachIndexed { index, menu ->
            val group = menu.copy()
            group.keyword = keyword
            // A header marks each change of group in sorted order. For example, groups A, A, B
            // give FIRST_GROUP, ITEM, GROUP, and a group that reappears later gets another header.
            if (menu.group != groupName) {
                groupName = result[index].group
                group.type = if (index == 0) SearchableMenuType.FIRST_GROUP
                else SearchableMenuType.GROUP
            } else {
                group.type = SearchableMenuType.ITEM
            }
            list += group
        }

        val status = if (result.isEmpty()) SearchState2.FAIL else SearchState2.SUCCESS
        resultHolder.element = SearchResult2(status, keyword, list)
        TraceLogger.end("SearchActionComponent@3a4.initSearchEntrance\$1\$3\$onTextChanged\$1\$1")
    }
}
