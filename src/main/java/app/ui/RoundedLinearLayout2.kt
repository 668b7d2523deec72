/*
 * A LinearLayout that clips its drawing to a rounded rectangle and can hand touch handling to a
 * gesture helper. The clip path is rebuilt from the current width and height both when the radii
 * change and in onSizeChanged, so it follows layout. draw clips only when that path is not empty,
 * and with a gesture callback set, touches skip the children and go to the helper.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.AwS555S0100000_28

open class RoundedLinearLayout2(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), BulletinMsgContentHolder {

    private val antiShakeHelperLazy = lazyValue(AwS555S0100000_28(this, 1351))
    private val contentView: RoundedLinearLayout2 = this
    private var callback: ZoomControl? = null
    private var cornerRadii = floatArrayOf(
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
    )
    private var hasRounding = false
    private val clipPath = Path()
    private val clipRect = RectF()


    open fun getAntiShakeGestureHelper(): AntiShakeGestureHelper {
        return antiShakeHelperLazy.value as AntiShakeGestureHelper
    }

    override fun getMsgContentView(): RoundedLinearLayout2 {
        return contentView
    }

    override fun setDispatchView(v: View?) {
        getAntiShakeGestureHelper().dispatchState().dispatchView = v
    }

    override fun setGestureCallback(v: ZoomControl) {
        callback = v;
    }

    open fun getGestureCallback(): ZoomControl? = callback

    fun setRoundingParams(corners: CornerConfig?) {
        // A null config returns at once and keeps the previous radii and rounding state.
        corners ?: return
        val tl = corners.topLeft
        val tr = corners.topRight
        val br = corners.bottomRight
        val bl = corners.bottomLeft
        cornerRadii = floatArrayOf(
            tl, tl,
            tr, tr,
            br, br,
            bl, bl
        )
        // Rounding is on if any corner is positive: bottom-left 12 with the rest 0 gives radii [0,
        // 0, 0, 0, 0, 0, 12, 12] and true.
        hasRounding = tl > 0f || tr > 0f || br > 0f || bl > 0f
        updateClipPath()
        invalidate()
    }

    fun updateClipPath() {
        clipPath.reset()
        // Before the first layout the size is zero, so the path stays empty and draw runs
        // unclipped until onSizeChanged calls this again.
        if (hasRounding && width > 0 && height > 0) {
            clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW)
        }
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
    }

    final override fun draw(canvas: Canvas) {
        if (hasRounding && !clipPath.isEmpty) {
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.draw(canvas)
        }
    }

    /**
     * With a callback set, the event is routed to this view's own onTouchEvent instead of to the
     * children.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        if (getGestureCallback() == null) super.dispatchTouchEvent(ev)
        else onTouchEvent(ev)

    final override fun onTouchEvent(event: MotionEvent?): Boolean =
        if (getGestureCallback() == null) super.onTouchEvent(event)
        else {
            // Every event goes to the helper and is reported as consumed, so the gesture keeps
            // arriving here.
            getAntiShakeGestureHelper().handleTouch(event)
            true
        }

    final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

}
