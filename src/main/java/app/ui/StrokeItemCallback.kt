/*
 * Frame-cache filter for the stroke item at a fixed index. The item is read on each call, and a
 * match on path and integer frameIndex refreshes that row.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class StrokeItemCallback(private val owner: StrokeListAdapter, private val index: Int) : FrameCacheFilter {

    override fun matches(frameIndex: Int, path: String): Boolean {
        val matched = path == ListProtector.get(owner.items,
            index).path && frameIndex == ListProtector.get(
            owner.items,
            index).frameIndex.toInt()
        if (matched) {
            owner.notifyItemChanged(index)
        }
        return matched
    }
}
