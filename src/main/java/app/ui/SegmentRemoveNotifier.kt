/*
 * When invoked, it scans every slot in slotFrames. For each slot holding a frame with the key's
 * path and index, it posts a main-thread task carrying that slot's index and the timeline view.
 */
package app.ui

import kotlin.jvm.internal.AwS140S0101000_5

// 移除片段通知器
class SegmentRemoveNotifier(
    private val owner: TimelineSegmentCalculator,
    private val frameKey: FrameCacheKey
) : Function0<Unit> {
    override fun invoke() {
        val calculator = owner
        val target = frameKey
        for ((key, value) in calculator.slotFrames) {
            // Frames match on path and index, not object identity.
            if (value.any { frame -> frame.path == target.path && frame.index == target.index }) {
                // If the key is absent from trackSlots, -1 is posted.
                val indexOf = calculator.trackSlots.indexOf(key)
                MainThreadRunner.postOnMainThread(0L, AwS140S0101000_5(indexOf, calculator.timelineView, 9))
            }
        }
    }
}
