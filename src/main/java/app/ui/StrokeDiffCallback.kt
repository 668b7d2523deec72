/*
 * Diffs two toolbar item lists for RecyclerView updates.
 */
package app.ui

internal class StrokeDiffCallback(
    private val oldItems: List<CutoutToolBarItem>,
    private val newItems: List<CutoutToolBarItem>,
) : DiffCallbackBase2() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items match only when the whole objects are equal.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents compare the type field alone, so changes to other fields of matched items cause
        // no rebind.
        return oldItems[oldItemPosition].type == newItems[newItemPosition].type
    }
}
