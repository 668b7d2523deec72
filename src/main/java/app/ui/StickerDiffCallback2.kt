/*
 * Diff callback for sticker banner lists that compares the old and new item lists, which callers
 * assign before each diff.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class StickerDiffCallback2(
    val adapter: StickerBannerAdapter
) : DiffCallbackBase() {
    /**
     * Both lists start empty, so a diff run before they are assigned sees no items.
     */
    var oldItems: List<StickerListItem> = emptyList()
    var newItems: List<StickerListItem> = emptyList()

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Every pair of positions counts as the same item, so whether a row changed is decided
        // only by areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(this.oldItems, oldItemPosition)
        val newItem = ListProtector.get(this.newItems, newItemPosition)
        // Sticker entries are compared by sticker id when both ids are known
        val oldId = (oldItem as? StickerEntryItem)?.stickerItem?.stickerBase?.id
        val newId = (newItem as? StickerEntryItem)?.stickerItem?.stickerBase?.id
        // For example, two StickerEntryItems with id "a" match even if their other fields differ;
        // if either id is missing, equals decides.
        if (oldId != null && newId != null) {
            return oldId == newId
        }
        return oldItem == newItem
    }
}
