/*
 * Calls onTap when a touch on a RecyclerView starts over empty space and lifts almost where it
 * went down. ACTION_DOWN stores the position and the child under it. ACTION_UP checks that no
 * child was there and that movement stayed under touch slop on both axes. ACTION_CANCEL clears the
 * stored child.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class TapDetectTouchListener(
    context: Context,
    private val onTap: () -> Unit
) : RecyclerTouchListener4 {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var childUnderTouch: View? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // A null child means the touch started on empty space between or beyond items.
                childUnderTouch = rv.findChildViewUnder(downX, downY)
            }
            MotionEvent.ACTION_UP -> {
                val dx = kotlin.math.abs(e.x - downX)
                val dy = kotlin.math.abs(e.y - downY)
                // The check uses strict less-than, so with a slop of 8 px, a drift of 7 px still
                // counts as a tap and 8 px does not.
                if (childUnderTouch == null && dx < touchSlop && dy < touchSlop) {
                    onTap()
                    // Returning true intercepts the gesture, so children do not receive this up
                    // event.
                    return true
                }
                childUnderTouch = null
            }
            MotionEvent.ACTION_CANCEL -> {
                childUnderTouch = null
            }
        }
        return false
    }

    /**
     * Nothing is handled here, because onTap already ran during interception.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
