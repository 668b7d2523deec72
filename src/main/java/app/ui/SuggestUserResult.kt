/*
 * Pairs a suggestion status with its items; toString prints the InboxSearchSuggestUserWrapper
 * label.
 */
package app.ui

data class SuggestUserResult(
	val resultFlag: InboxSearchPageStatus,
	val items: List<DiffItem>
) {

	override fun toString(): String =
		"InboxSearchSuggestUserWrapper(resultFlag=$resultFlag, items=$items)"
}
