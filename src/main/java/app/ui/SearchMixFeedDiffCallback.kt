/*
 * Compares an old and a new snapshot of SearchMixFeed lists for list diffing. Items match only at
 * the same position. SmartSearchMixFeed pairs also need equal list state for identity and the same
 * feed type for contents. Other items are identified by equality and their contents are compared
 * by incremental id.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchMixFeedDiffCallback(
    private val oldList: List<SearchMixFeed>,
    private val newList: List<SearchMixFeed>
) : DiffCallbackBase2() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getItem(oldItemPosition)
        val newItem = newList.getItem(newItemPosition)

        return if (oldItem is SmartSearchMixFeed && newItem is SmartSearchMixFeed) {
            // Requiring equal positions means an equal item that moved from index 2 to 3 is not
            // treated as the same item.
            oldItemPosition == newItemPosition && oldItem == newItem &&
                oldItem.searchListItemState == newItem.searchListItemState
        } else {
            // The null check means two null items are never the same item.
            oldItemPosition == newItemPosition && oldItem != null && oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getItem(oldItemPosition)
        val newItem = newList.getItem(newItemPosition)

        return if (oldItem is SmartSearchMixFeed && newItem is SmartSearchMixFeed) {
            oldItemPosition == newItemPosition &&
                oldItem.getSmartSearchFeedType() == newItem.getSmartSearchFeedType()
        } else {
            // Safe calls make two null items compare as equal contents, because null equals null.
            oldItem?.retrieveIncrementalId() == newItem?.retrieveIncrementalId()
        }
    }
}
