/*
 * Holds a suggestion shown on the middle page for diffing. Items are matched by sugIndex, and
 * their contents are compared by sug. totalSugCount does not take part in the diff.
 */
package app.ui

data class TakoMiddlePageSugCardItem(
    val sug: ServerSug2,
    val sugIndex: Int,
    val totalSugCount: Int
): RecommendSugItem(
    sug, sugIndex
), DiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return if (newItem is TakoMiddlePageSugCardItem) {
            this.sugIndex == newItem.sugIndex
        } else {
            newItem == this
        }
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return if (newItem is TakoMiddlePageSugCardItem) {
            areItemTheSame(newItem) && (this.sug == newItem.sug)
        } else {
            newItem == this
        }
    }
}
