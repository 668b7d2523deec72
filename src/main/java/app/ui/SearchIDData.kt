/*
 * Pairs a search type with a non-null id, both compared for equality.
 */
package app.ui

data class SearchIDData(
    val searchType: SearchType,
    val searchId: String
)
