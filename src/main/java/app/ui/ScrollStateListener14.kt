/*
 * Tracks a RecyclerView's horizontal scrolling: state changes switch isScrolling between idle and
 * dragging, and each scroll event stores the absolute horizontal offset and publishes it through
 * scrollOffsetState.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS124S0101000_23

class ScrollStateListener14(leftMargin: Int) : ScrollListenerBase() {
    var scrollOffset: Int = 0
    val isScrolling = CombinedStateSlot<Boolean>(false)
    val scrollCallback = AwS124S0101000_23(this, leftMargin, 3)
    val scrollOffsetState = CombinedStateSlot<Int>(0)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any other state, such as settling, leaves isScrolling unchanged.
        when (newState) {
            0 -> { // SCROLL_STATE_IDLE (停止滚动)
                // Writes only when the value differs, so repeated idle events leave the slot
                // untouched.
                if (isScrolling.value) {
                    isScrolling.value = false
                }
            }
            1 -> { // SCROLL_STATE_DRAGGING (用户正在拖动)
                if (!isScrolling.value) {
                    isScrolling.value = true
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dx 是水平位移量
        val offset = recyclerView.computeHorizontalScrollOffset()
        scrollOffset = offset
        scrollOffsetState.value = scrollOffset
    }
}
