/*
 * Turns each layout snapshot into a pair of scroll fraction and label, and emits it downstream.
 * Items are grouped into rows of selectedIndex by integer division, so selectedIndex must not be
 * zero.
 */
package app.ui

import kotlin.Pair

class ScrollableBarLabelCollector<T>(
    private val downstream: FlowCollector,
    private val density: ConfigProvider2,
    private val selectedIndex: Int,
    private val labelFormatter: (Int) -> String,
    private val state: PageLayout,
    private val barWidth: Float,
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        val layout = value as PageRow
        val items = layout.rows
        val totalCount = layout.count
        // The viewport extent sits in the low 32 bits of the packed value.
        val viewportExtent = (layout.offset and 0xffffffffL).toInt().toFloat()
        this.downstream.emit(
            if (items.isEmpty() || totalCount == 0) {
                Pair(0.0f, "")
            } else {
                val lastItem = items.last()
                val index = lastItem.index
                val calculatedOffset = lastItem.calculatedOffset
                val itemSize = density.toSp(barWidth)
                // Example: count 10, selectedIndex 3 and itemSize 50 give (3+1)*50 = 200. If the
                // last index is 7 with offset 20 and a viewport of 100, then (2*50-20)/(200-100) =
                // 0.8, clamped to 0..1.
                val maxScrollValue = (totalCount / selectedIndex + 1) * itemSize
                Pair(
                    MathUtils.clamp(
                        ((index / selectedIndex * itemSize) - PackedIntOffset.toFloat(calculatedOffset)) / (maxScrollValue - viewportExtent),
                        0.0f,
                        1.0f
                    ), labelFormatter(state.pageCount)
                )
            }
        )
    }
}
