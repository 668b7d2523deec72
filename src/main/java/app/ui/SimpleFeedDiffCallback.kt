/*
 * Lets a diff treat every old and new pair as the same item and judges content changes by
 * incremental id alone.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

// Diff callback that compares feeds by incremental id only.
class SimpleFeedDiffCallback(
    private val oldFeeds: ArrayList<SearchMixFeed>,
    private val newFeeds: List<SearchMixFeed>
) : DiffCallbackBase2() {

    override fun getOldListSize(): Int = oldFeeds.size

    override fun getNewListSize(): Int = newFeeds.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Every pair at the given positions is treated as the same item, so the outcome rests on
        // areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.safeGet(oldItemPosition, oldFeeds)
        val newItem = ListUtils17.safeGet(newItemPosition, newFeeds)
        // Two missing items, or two null ids, compare as equal.
        return oldItem?.retrieveIncrementalId() == newItem?.retrieveIncrementalId()
    }
}
