/*
 * Extends the registry by trimming each group to its action components and recording the
 * cumulative group boundaries.
 */
package app.ui

import com.ss.android.ugc.aweme.longpress.LongPressComponent

class SegmentedLongPressRegistry : LongPressRegistry() {
    // Running totals of action items, marking where each group starts and ends
    val segmentEnds = mutableSetOf<Int>()

    override fun loadComponents(groups: List<ShareOrderGroup>) {
        super.loadComponents(groups)
        segmentEnds.clear()
        var acc = 0
        segmentEnds.add(0)
        // For groups holding 2 and 3 actions the set becomes {0, 2, 5}; an empty group adds a
        // total that is already present.
        components.forEach { group ->
            group.items = group.items.filterIsInstance<LongPressComponent>().filter { it.type == "action" }.toMutableList()
            acc += group.items.size
            segmentEnds.add(acc)
        }
    }
}
