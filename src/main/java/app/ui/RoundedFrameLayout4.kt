/*
 * A FrameLayout that clips its drawing to a rounded rectangle and can hand touch handling to a
 * gesture helper. setRoundingParams stores radii and a flag, onMeasure builds the clip path from
 * the measured size, and draw clips to it. Once a gesture callback is set, touches skip the
 * children and go to the helper.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS555S0100000_28

open class RoundedFrameLayout4 : FrameLayout, BulletinMsgContentHolder {
    private var hasRounding = false
    private val clipRect = RectF()
    private val clipPath = Path()
    private val contentView: RoundedFrameLayout4 = this
    private val antiShakeHelperLazy = lazyValue(AwS555S0100000_28(this, 1356))
    private var callback: ZoomControl? = null
    /**
     * Eight values, an x and a y radius per corner, in the top-left, top-right, bottom-right,
     * bottom-left order that Path.addRoundRect expects.
     */
    var cornerRadius = floatArrayOf(
        0f, 0f, 0f, 0f,
        0f, 0f, 0f, 0f
    )

    override fun getMsgContentView(): RoundedFrameLayout4 = contentView

    override fun setDispatchView(dispatchView: View?) {
        getAntiShakeGestureHelper().dispatchState().dispatchView = dispatchView
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i)

    open fun getAntiShakeGestureHelper(): AntiShakeGestureHelper =
        antiShakeHelperLazy.value as AntiShakeGestureHelper

    /**
     * Each corner's radius serves both axes: top-left 8 with the others 0 gives [8, 8, 0, 0, 0, 0,
     * 0, 0] and turns rounding on. The clip path is rebuilt only in onMeasure, so new radii apply
     * after the next measure pass.
     */
    open fun setRoundingParams(corners: CornerConfig) {
        val tl = corners.topLeft
        val tr = corners.topRight
        val br = corners.bottomRight
        val bl = corners.bottomLeft
        cornerRadius = floatArrayOf(
            tl, tl,
            tr, tr,
            br, br,
            bl, bl
        )
        hasRounding = tl > 0f || tr > 0f || br > 0f || bl > 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reset first so no path from an earlier size stays in use; at zero size it stays empty
        // and draw skips clipping.
        clipPath.reset()
        if (hasRounding && measuredWidth > 0 && measuredHeight > 0) {
            clipRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            clipPath.addRoundRect(
                clipRect,
                cornerRadius,
                Path.Direction.CW
            )
        }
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
     * With a callback set, events go straight to this view's onTouchEvent, so children get none.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?) =
        if (getGestureCallback() == null) super.dispatchTouchEvent(ev)
        else onTouchEvent(ev)

    open fun getGestureCallback() = callback

    override fun setGestureCallback(ZoomControl: ZoomControl) {
        callback = ZoomControl
    }

    override fun onTouchEvent(event: MotionEvent?) =
        if (getGestureCallback() == null) super.onTouchEvent(event)
        else {
            // Returning true consumes the event, so the rest of the gesture keeps reaching the
            // helper.
            getAntiShakeGestureHelper().handleTouch(event)
            true
        }

    final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }
}
