/*
 * Diff callback comparing the adapter's current items with a new list by position. Identity uses
 * equals on the two elements, and contents uses itemId. The old list is read live from
 * adapter.items, so the diff must run before that field is replaced.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class TemplateDiffCallback(
    private val adapter: TemplateListAdapter2,
    private val newItems: List<CaptionTemplateListItem>
) : DiffCallbackBase2() {
    override fun getOldListSize(): Int {
        return adapter.items.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(adapter.items, oldItemPosition) == ListProtector.get(newItems, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(adapter.items, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        return oldItem.itemId == newItem.itemId
    }
}
