/*
 * Records where each touch goes down and which child, if any, is under it. On ACTION_UP it calls
 * onTap and intercepts, but only when no child was under that point and the finger moved less than
 * touch slop along both axes. Every other event passes through untouched.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/** Touch listener that reports taps on the empty area of a RecyclerView */
class TapDetectTouchListenerAlt(
    context: Context,
    private val onTap: () -> Unit
) : RecyclerTouchListener4 {
    /**
     * The slop comes from ViewConfiguration in pixels scaled for the device, so the tap tolerance
     * is consistent across screen densities.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var childUnderTouch: View? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                childUnderTouch = rv.findChildViewUnder(downX, downY)
            }
            MotionEvent.ACTION_UP -> {
                val dx = kotlin.math.abs(e.x - downX)
                val dy = kotlin.math.abs(e.y - downY)
                if (childUnderTouch == null && dx < touchSlop && dy < touchSlop) {
                    onTap()
                    return true
                }
                // After an up that is not a tap, the stored child is cleared; on the tap path it
                // stays until the next ACTION_DOWN overwrites it.
                childUnderTouch = null
            }
            MotionEvent.ACTION_CANCEL -> {
                childUnderTouch = null
            }
        }
        // Returning false leaves the event to the RecyclerView and its children.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
