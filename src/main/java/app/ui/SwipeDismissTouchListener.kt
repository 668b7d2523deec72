/*
 * Turns a mostly vertical downward drag on the view into an offset of that view, tracking one
 * touch sequence at a time in its fields. ACTION_DOWN clears the state, ACTION_MOVE decides
 * whether the drag counts as a swipe, then moves the view and reports each crossing of the dismiss
 * distance. ACTION_UP hands off to the release callback or springs the view back, and
 * ACTION_CANCEL always springs back and clears the state.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Swipe-down gesture listener. Follows a downward drag on the view, reports
 * through [onExpandChanged] whether the drag is past 300dp, and on release
 * either calls [onReleasedExpanded] or animates the view back into place.
 */
internal class SwipeDismissTouchListener(
    private val view: View,
    private val onReleasedExpanded: () -> Unit,
    private val onExpandChanged: (Boolean) -> Unit,
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    /**
     * 300dp in pixels; at density 2.0 this is 600px.
     */
    private val dismissDistance = 300 * view.resources.displayMetrics.density
    private var isSwiping = false
    private var isExpanded = false
    /**
     * These stay -1f until the first ACTION_DOWN, so ACTION_MOVE deltas assume a down event came
     * first.
     */
    private var downY = -1f
    private var downX = -1f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                downX = event.rawX
                isSwiping = false
                isExpanded = false
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - downY
                // Upward movement counts as zero distance.
                val clampedDeltaY = if (deltaY < 0) 0f else deltaY

                // Once set, isSwiping stays true until the next down or cancel; with dy 40 and dx
                // 50 it stays false.
                if (!isSwiping && clampedDeltaY > touchSlop) {
                    if (clampedDeltaY > Math.abs(event.rawX - downX)) {
                        isSwiping = true
                    }
                }

                if (isSwiping) {
                    DragOffsets.applyDragOffset(view, clampedDeltaY)

                    val shouldExpand = clampedDeltaY > dismissDistance
                    // The callback fires only when the drag crosses the threshold, not on every
                    // move.
                    if (isExpanded && !shouldExpand) {
                        onExpandChanged(false)
                        isExpanded = false
                    }
                    if (!isExpanded && shouldExpand) {
                        onExpandChanged(true)
                        isExpanded = true
                    }
                    true
                } else {
                    false
                }
            }

            MotionEvent.ACTION_UP -> {
                // Flags are not reset here; the next ACTION_DOWN clears them.
                if (isExpanded) {
                    onReleasedExpanded()
                    true
                } else if (isSwiping) {
                    view.animate().translationY(0f).setDuration(200).start()
                    true
                } else {
                    false
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (isSwiping) {
                    view.animate().translationY(0f).setDuration(200).start()
                }
                // Reports false so the expanded state does not stay on after a cancelled gesture.
                if (isExpanded) {
                    onExpandChanged(false)
                }
                isSwiping = false
                isExpanded = false
                true
            }

            else -> false
        }
    }
}
