/*
 * Holds a server suggestion card for diffing. Items are matched by sugIndex, and contents by sug.
 * totalSugCount and sugStyle are ignored, so a change in style alone does not count as a content
 * change.
 */
package app.ui

data class TakoSugCardItem(
    val sug: ServerSug2,
    val sugIndex: Int,
    val totalSugCount: Int,
    val sugStyle: Int
) : RecommendSugItem(sug, sugIndex), DiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return if (newItem is TakoSugCardItem) {
            this.sugIndex == newItem.sugIndex
        } else {
            newItem == this
        }
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return if (newItem is TakoSugCardItem) {
            areItemTheSame(newItem) && (this.sug == newItem.sug)
        } else {
            newItem == this
        }
    }
}
