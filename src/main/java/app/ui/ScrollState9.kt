/*
 * Scroll position kept as whole pixels in a state store and clamped to [0, maxValue], with
 * fractional deltas carried in accumulator until they round into a pixel. All scrolling goes
 * through the delta lambda in scrollableState, and the canScroll flags are derived from value and
 * maxValue.
 */
package app.ui

import kotlin.math.roundToInt

class ScrollState9(initial: Int) : ScrollableState2 {
    // 尚未落到整数像素上的滚动余量
    @JvmField
    var accumulator = 0f

    @JvmField
    val valueState = IndexStoreFactory.create(initial)

    @JvmField
    val viewportSizeState = IndexStoreFactory.create(0)

    @JvmField
    val interactionSource = ScrollStateFactory()

    /**
     * Until maxValueState is set, Int.MAX_VALUE leaves forward scrolling effectively unbounded.
     */
    @JvmField
    val maxValueState = IndexStoreFactory.create(Int.MAX_VALUE)

    @JvmField
    val scrollableState = ScrollBySuspend { delta: Float ->
        // 结果限制在 [0, maxValue] 内，返回实际消费的滚动量
        val absolute = value + delta + accumulator
        val clamped = absolute.coerceIn(0f, maxValue.toFloat())
        val consumed = clamped - value
        // With value 10 and delta 0.6, consumed is 0.6, value becomes 11 and accumulator -0.4; a
        // second 0.6 gives 11.2, consumed 0.2, no pixel change and accumulator 0.2.
        val consumedInt = consumed.roundToInt()
        valueState.intValue = value + consumedInt
        accumulator = consumed - consumedInt
        // At an edge the clamped amount is returned: at value 99 of max 100, a delta of 5 reports
        // 1, leaving the rest unconsumed for the caller.
        if (absolute != clamped) consumed else delta
    }

    @JvmField
    val canScrollForwardState = StateFactory3.derivedOf { value < maxValue }

    @JvmField
    val canScrollBackwardState = StateFactory3.derivedOf { value > 0 }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value as Boolean

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value as Boolean

    val maxValue: Int
        get() = maxValueState.intValue

    val value: Int
        get() = valueState.intValue

    override fun dispatchRawDelta(f: Float): Float = scrollableState.dispatchRawDelta(f)

    suspend fun animateScrollBy(i: Int) {
        val mz = SpringSpec2<Float>(null, 7)
        // i is treated as an absolute target, so from value 40, i = 100 animates a 60px delta.
        ScrollAnimations.animateScrollBy(this, (i - value).toFloat(), mz)
    }

    override suspend fun scroll(priority: MutatePriority2, block: suspend ScrollScope2.() -> Unit) {
        scrollableState.scroll(priority, block)
    }

    companion object {
        @JvmField
        val saver = ScenePrefs<ScrollState9, Int>(
            { it.value },
            { ScrollState9(it) }
        )
    }
}
