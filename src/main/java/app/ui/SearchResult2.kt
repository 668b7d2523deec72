/*
 * Outcome of one menu search: its status, the searched keyword and the tagged menu list.
 */
package app.ui

data class SearchResult2(
    val status: SearchState2,
    val keyword: String? = null,
    val results: List<SearchableMenuData>? = emptyList()
)
