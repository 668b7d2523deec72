/*
 * Applies caption line-list events from the split caption listener to a RecyclerView adapter by
 * replacing the adapter's items and scrolling toward the end. It handles range changes, removals
 * and per-index changes, while single-line changes and insertions throw. Each handled path is
 * gated by shouldInsert, and range changes or removals with a non-null list call resetStates
 * first.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector

class SplitRecyclerViewDataChangeListener(
    val recyclerView: RecyclerView?,
    val adapter: LineListAdapter?,
    val splitFirstLineChanged: Function0<Unit>?,
    splitLastLineInserted: Function2<Long, Long, Unit>?,
    currentLines: List<MusicItemState>,
    clock: CaptionClock
) : CaptionSplitListener(
    splitFirstLineChanged,
    splitLastLineInserted,
    currentLines,
    clock
) {

    override fun onLinesInserted(list: List<Line>) {
        throw UnsupportedOperationException("SplitRecyclerViewIDataChangeListener notifyLastLineInsert")
    }

    override fun onLineRangeChanged(list: MutableList<Line>) {
        if (list.isNotEmpty()) {
            resetStates()
        }
        if (adapter == null || !shouldInsert(list)) return
        splitFirstLineChanged?.invoke()
        // This is computed before the items are replaced and is true when the new list is shorter.
        // For example, with 6 old items and 4 new ones the view jumps to position 3 before the
        // smooth scroll.
        val shouldDispatchEvent = adapter.items.size > list.size
        adapter.items = list
        if (shouldDispatchEvent) {
            val position = adapter.itemCount - 1
            recyclerView?.scrollToPosition(position.coerceAtLeast(0))
        }
        adapter.notifyDataSetChanged()
        recyclerView?.smoothScrollToPosition(adapter.itemCount)
    }

    override fun onLinesRemoved(list: MutableList<Line>?) {
        if (adapter == null) return
        // A null list re-applies the current items without resetting states or calling the
        // first-line callback.
        val result = if (list != null) {
            resetStates()
            list
        } else {
            adapter.items
        }
        if (!shouldInsert(result)) return
        list?.also {
            splitFirstLineChanged?.invoke()
        }
        adapter.apply {
            items = result
            notifyDataSetChanged()
            recyclerView?.smoothScrollToPosition(itemCount)
        }
    }

    override fun onLineChanged(index: Int, list: List<Line>) {
        throw UnsupportedOperationException("SplitRecyclerViewIDataChangeListener notifyLineChange")
    }

    override fun onLinesChanged(index: Int, isMoveToNextLine: Boolean, list: MutableList<Line>) {
        // An index equal to list.size is accepted and removes every line. For example, index 2 on
        // five lines drops the first two, leaves three, and notifies removal and change of
        // positions 0 and 1.
        if (index > list.size || index < 0) return
        if (adapter != null && (shouldInsert(list) || isMoveToNextLine)) {
            for (i in 0 until index) {
                ListProtector.remove(list, 0)
            }
            adapter.items = list
            adapter.notifyItemRangeRemoved(0, index)
            adapter.notifyItemRangeChanged(0, index)
        }
    }
}
