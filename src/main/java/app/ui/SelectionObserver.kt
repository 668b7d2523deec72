/*
 * Keeps the adapter's selected flag array lined up with source positions as the observed list
 * changes. A full change gives a new all-false array sized to the source. Inserts open false
 * slots, removals close gaps and moves shift the flags. Range changes leave the flags as they are.
 * Each handled path then calls updateSelection.
 */
package app.ui

internal class SelectionObserver(private val adapter: SelectionAdapter) : ListDataObserver() {
    override fun onChanged() {
        // Every existing selection is cleared on a full change.
        adapter.selected = BooleanArray(adapter.source.itemCount)
        adapter.updateSelection()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        try {
            // For example, [a,b,c] with 2 inserted at 1 becomes [a,false,false,b,c]. A bad
            // positionStart throws inside the try, and the array stays unchanged.
            val boolArray = BooleanArray(adapter.selected.size + itemCount)
            System.arraycopy(adapter.selected, 0, boolArray, 0, positionStart)
            System.arraycopy(
                adapter.selected,
                positionStart,
                boolArray,
                positionStart + itemCount,
                adapter.selected.size - positionStart
            )
            adapter.selected = boolArray
            adapter.updateSelection()
        } catch (e: Throwable) {
            // ignored
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        try {
            // Drops itemCount flags starting at positionStart, e.g. size 5 with 1 and 2 keeps
            // slots 0, 3 and 4. A non-positive size leaves the array as is.
            val newSize = adapter.selected.size - itemCount
            if (newSize > 0) {
                val boolArray = BooleanArray(newSize)
                System.arraycopy(adapter.selected, 0, boolArray, 0, positionStart)
                System.arraycopy(
                    adapter.selected,
                    positionStart + itemCount,
                    boolArray,
                    positionStart,
                    adapter.selected.size - positionStart - itemCount
                )
                adapter.selected = boolArray
            }
            // Runs even when the array was kept.
            adapter.updateSelection()
        } catch (e: Throwable) {
            // ignored
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        // Tracing 1 to 3 on [a,b,c,d]: the first pass swaps slot 1 with itself, then slots 1 and 2
        // swap, then 2 and 3, giving [a,c,d,b]. The moved flag ends at 3, and the flags in between
        // shift back by one.
        val step = if (fromPosition > toPosition) -1 else 1
        var previous = fromPosition
        var i = fromPosition
        // Walks the flag one slot at a time from the first position to the second
        if (step > 0 && fromPosition <= toPosition || step < 0 && toPosition <= fromPosition) {
            while (true) {
                val bool = adapter.selected[previous]
                adapter.selected[previous] = adapter.selected[i]
                adapter.selected[i] = bool
                if (i == toPosition) {
                    break
                }
                previous = i
                i += step
            }
        }
        adapter.updateSelection()
    }
}
