/*
 * Compares head content entries for list diffing.
 */
package app.ui

class SeaHeadItemDiffCallback : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // Uses equals, which for data-class nodes covers every constructor property.
        return oldItem == newItem
    }

    /**
     * Both items must be non-null SeaPdpHeadContentItemNode, or the casts throw.
     */
    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        val pdpSeaHeadItem = oldItem as SeaPdpHeadContentItemNode
        val pdpSeaHeadItem2 = newItem as SeaPdpHeadContentItemNode
        return pdpSeaHeadItem.container.name == pdpSeaHeadItem2.container.name && pdpSeaHeadItem.nodeId == pdpSeaHeadItem2.nodeId
    }

}
