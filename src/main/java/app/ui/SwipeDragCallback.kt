/*
 * The drag helper moves the view sideways; onViewPositionChanged cancels that and applies the
 * delta downwards while reporting a slide offset, and onViewReleased picks the settle target.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.landpage.embedded.behavior.SwipeToScrollDownBehavior
import kotlin.math.abs

/**
 * Drag callback that turns a horizontal drag of the captured view into a vertical offset.
 */
class SwipeDragCallback(
    val behavior: SwipeToScrollDownBehavior<out View>,
) : ViewDragCallback() {
    
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return child == behavior.viewRef?.get()
    }
    
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        return left
    }
    
    /**
     * Keeping the current top stops the helper from moving the view vertically; vertical motion
     * comes only from onViewPositionChanged.
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return child.top
    }
    
    override fun getViewHorizontalDragRange(child: View): Int {
        return behavior.dragRange
    }
    
    override fun onViewDragStateChanged(state: Int) {
        if (state == 1) {
            behavior.setStateInternal(2)
        }
    }
    
    override fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int,
        dx: Int,
        dy: Int,
    ) {
        // Shifting by -left moves the view back to left 0. Then dx moves it down in LTR and -dx
        // does in RTL, never above top 0; a mainly vertical move leaves the top unchanged.
        changedView.offsetLeftAndRight(-left)
        val oldValue = changedView.top
        
        var changed = (if (changedView.layoutDirection == View.LAYOUT_DIRECTION_RTL) oldValue - dx else oldValue + dx)
            .coerceAtLeast(0)
        if (abs(dy) > abs(dx)) changed = oldValue
        changedView.offsetTopAndBottom(changed - oldValue)
        
        // With dismissOffset 400 and top 100, the offset is 1 - 100 / 400 = 0.75.
        val slideOffset = 1 - changed.toFloat() / behavior.dismissOffset
        
        behavior.slideListeners.forEach { it.onSlide(slideOffset) }
    }
    
    override fun onViewReleased(child: View, xVelocity: Float, yVelocity: Float) {
        val sheetBehavior = behavior.dragHelper ?: return
        // Settle at the dismiss offset after a fast or long enough drag towards the end
        val isRTL = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val flinging = !(abs(yVelocity) > abs(xVelocity)) &&
            (if (isRTL) xVelocity < 0 else xVelocity > 0) &&
            (abs(xVelocity) >= 500 || child.top >= behavior.dragRange * 0.5f)
        val settle = if (flinging) behavior.dismissOffset else 0
        
        val startedTop = child.top
        // If the helper starts settling, the state changes and a SettleRunnable is posted;
        // otherwise the other state is set at once.
        if (sheetBehavior.settleCapturedViewAt(child.left, settle)) {
            behavior.setStateInternal(3)
            child.postOnAnimation(SettleRunnable(behavior, child, flinging))
        } else {
            behavior.setStateInternal(1)
        }
    }
}
