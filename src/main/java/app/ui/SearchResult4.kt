/*
 * Immutable search page: keyword, optional filter and cursor, status and items.
 */
package app.ui

data class SearchResult4(
	val keyWord: String,
	val filter: String?,
	val hasMore: Boolean,
	val resultFlag: InboxSearchPageStatus,
	val cursor: String?,
	val items: List<DiffItem>
) {

	/**
	 * Prints the InboxSearchResultWrapper label instead of the class name.
	 */
	override fun toString(): String =
		"InboxSearchResultWrapper(keyWord=$keyWord, filter=$filter, hasMore=$hasMore, resultFlag=$resultFlag, " +
			"cursor=$cursor, items=$items)"
}
