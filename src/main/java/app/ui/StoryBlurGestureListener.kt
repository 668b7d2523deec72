/*
 * Turns touch gestures into calls on ls: taps and horizontal flings are forwarded or change the
 * editing state, and rotations become per-event deltas. Every handler exits early when ls.enabled
 * is false or ls.currentPage is showing. Rotation tracking lives in ls.rotationAccumulator, which
 * onRotation sets, consumeRotation consumes, and onUp and onRotationEnd reset to 0.
 */
package app.ui

import android.view.MotionEvent
import gesture.GestureEvent
import kotlin.math.abs

/**
 * 手势事件处理器。
 * 多数返回值取决于本类是否实现对应的标记接口。
 */
class StoryBlurGestureListener(val ls: LiveRecorder2) : GestureListenerAdapter() {
    override fun onDown(e: MotionEvent?): Boolean {
        // The marker check returns true only when this instance implements GestureHandlerMarker,
        // so the early exits report the same result as a handled down.
        if (!ls.enabled) return (this as Any) is GestureHandlerMarker

        // 有弹窗显示时不处理
        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return (this as Any) is GestureHandlerMarker

        // A null event records downX as 0.
        ls.downX = e?.x ?: 0.0f
        // 按下时取消待执行的隐藏任务
        ls.handler.removeCallbacks(ls.hideRunnable)
        return (this as Any) is GestureHandlerMarker
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        // A tap is consumed only when the listener is enabled, no page is showing, tapBlocked is
        // false and rotationEnabled is true.
        if (!ls.enabled) return false
        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return false
        val rtl = ls.composerConfig
        if (rtl.tapBlocked) return false
        if (rtl.rotationEnabled) {
            // With the optimization on, the tap is dispatched to ls; otherwise editing ends here
            // and the fade-out is logged as a screen tap.
            if (EffectRecommendOptimization.isEnabled()) {
                ls.dispatch(LiveRecorder2::onSingleTapConfirmed)
                return true
            }

            ls.setEditing(false)
            EffectRecommendLogger.reportScrollWheelFadeOut(
                ls.position,
                ls.editModel,
                ScreenTapType.TAP_SCREEN.value
            )

            return true
        }
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // flingEnabled is checked before the null checks, and like the page check it returns false
        // rather than the marker result.
        if (!ls.flingEnabled) return false

        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return false

        if (e1 == null) return (this as Any) is GestureHandlerMarker
        if (e2 == null) return (this as Any) is GestureHandlerMarker
        if (!ls.enabled) return (this as Any) is GestureHandlerMarker

        // 只处理水平方向的滑动
        val dx = e1.x - e2.x
        val dy = e1.y - e2.y
        // dx is start minus end, so a leftward move gives 1: e1.x 300 and e2.x 100 with dy 20 give
        // dx 200 and dir 1. Mostly vertical moves and zero movement fall through to the marker
        // result.
        val dir = when {
            abs(dx) >= abs(dy) && dx > 0 -> 1
            abs(dx) >= abs(dy) && dx < 0 -> -1
            else -> return (this as Any) is GestureHandlerMarker
        }

        // In rotation mode the fling is only dispatched; flinging, editControl and the editing
        // state are left unchanged.
        if (ls.composerConfig.rotationEnabled) {
            ls.dispatch { it.onFling(dir) }
            return true
        }

        ls.flinging = true
        val editControl = ls.editControl
        editControl?.stop()

        // Only the first fling stamps lastFlingTime and is posted to the main thread with a 50 ms
        // delay; later flings are dispatched at once.
        if (ls.firstFling) {
            ls.lastFlingTime = System.currentTimeMillis()
            MainDispatcherLauncher.postOnMainThread(50L) { ls.onFling(dir) }
            ls.firstFling = false
        } else {
            ls.dispatch { it.onFling(dir) }
        }
        // clearSelection runs only when hasSelection returns false.
        if (!ls.hasSelection()) ls.clearSelection()

        ls.setEditing(true)
        return true
    }

    override fun onUp(e: MotionEvent?): Boolean {
        if (!ls.enabled) return false
        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return false
        // Resetting the baseline makes the next consumeRotation do nothing until onRotation sets
        // it again.
        ls.rotationAccumulator = 0.0f
        return false
    }

    override fun onRotation(b1: GestureEvent, f: Float, f1: Float): Boolean {
        if (!ls.enabled) return (this as Any) is RotationHandlerMarker
        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return (this as Any) is RotationHandlerMarker
        // f is stored as the baseline. This handler answers with RotationHandlerMarker rather than
        // GestureHandlerMarker.
        if (ls.composerConfig.rotationEnabled) {
            ls.rotationAccumulator = f
        }
        return (this as Any) is RotationHandlerMarker
    }

    override fun consumeRotation(b1: GestureEvent?): Boolean {
        if (!ls.enabled) return (this as Any) is GestureHandlerMarker
        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return (this as Any) is GestureHandlerMarker
        if (b1 == null) return (this as Any) is GestureHandlerMarker
        if (ls.composerConfig.rotationEnabled) {
            val currentCard = ls.rotationAccumulator
            // A zero baseline, left by onUp, by onRotationEnd or by an onRotation of 0, skips
            // dispatch. Otherwise the delta is baseline minus current (a baseline of 30 and a
            // rotation of 35 give -5), and the current rotation becomes the new baseline.
            if (currentCard == 0.0f) return (this as Any) is GestureHandlerMarker
            val deltaRotation = currentCard - b1.rotation
            ls.rotationAccumulator = b1.rotation
            ls.dispatch { it.onRotation(deltaRotation) }
        }
        return (this as Any) is GestureHandlerMarker
    }

    override fun onRotationEnd(b1: GestureEvent?) {
        if (!ls.enabled) return
        val rtlIndicator = ls.currentPage
        if (rtlIndicator != null && rtlIndicator.isShowing) return
        if (b1 == null) return
        if (ls.composerConfig.rotationEnabled) {
            ls.dispatch { it.onRotationEnd() }
        }
        // The baseline is reset even when rotationEnabled is false, but not on the early exits
        // above.
        ls.rotationAccumulator = 0.0f
    }
}
