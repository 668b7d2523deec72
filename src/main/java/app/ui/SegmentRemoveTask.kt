/*
 * Matches slots the same way as SegmentRemoveNotifier, by a frame's path and index. Each match is
 * reported straight to slotListener on the calling thread.
 */
package app.ui

// 缓存移除任务
class SegmentRemoveTask(
    private val owner: FrameSlotCalculator,
    private val frameKey: FrameCacheKey
) : Function0<Unit> {
    override fun invoke() {
        val calculator = owner
        val target = frameKey
        for ((key, value) in calculator.frameMap) {
            if (value.any { frame -> frame.path == target.path && frame.index == target.index }) {
                val indexOf = calculator.slots.indexOf(key)
                // This fires once per matching slot. A key missing from slots gives -1.
                calculator.slotListener.notifyRemoved(indexOf)
            }
        }
    }
}
