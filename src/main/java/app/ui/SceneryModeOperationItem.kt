/*
 * Describes one scenery operation entry in a diffed list; entries are identified by id, and only
 * selection changes count as content changes.
 */
package app.ui

data class SceneryModeOperationItem(
    val id: String,
    val title: String,
    val iconRes: Int,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val operationType: SceneryOperationType,
) : DiffItem {

    override fun areItemTheSame(diffItem: DiffItem): Boolean {
        if (diffItem !is SceneryModeOperationItem) return diffItem == this
        return diffItem.id == this.id
    }

    override fun areContentsTheSame(diffItem: DiffItem): Boolean {
        if (diffItem !is SceneryModeOperationItem) return diffItem == this
        // Title, icon, enabled flag and operation type are ignored, so changing only those leaves
        // the item unchanged.
        return diffItem.isSelected == isSelected && diffItem.id == id
    }

    override fun getChangePayload(diffItem: DiffItem): Any? {
        return if (diffItem is SceneryModeOperationItem) {
            SceneryModeTypeDataPayload(diffItem.isSelected != isSelected)
        } else {
            null
        }
    }
}
