/*
 * Draws a status-bar strip on top of a BaseStatusBarView and, in seven-split mode, a small rounded
 * drag handle. dispatchDraw draws the children first. With split mode off, it then draws the e2e
 * strip in its colour; with split mode on, it draws the fake strip plus the handle.
 * setDynamicStatusBarHeightPercent scales the strip, the handle position and the top padding as a
 * fraction of the real status bar height and fades the handle. Setting either colour redraws the
 * view.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.math.min

class StatusBarHandleView(
    context: Context,
    attrs: AttributeSet?
) : BaseStatusBarView(context, attrs, 0) {
    private val fakeStatusBarPaint: Paint by lazy(SearchPaintFactory())
    val statusBarHeight: Int by lazy(ContextValueProvider(context))
    private val fakeStatusBarRect: Rect by lazy(SearchStatusBarRectFactory(context, this))
    /**
     * Rects and paints are created lazily on first use and then changed in place, so bounds set by
     * one call persist into later frames.
     */
    private val e2eStatusBarRect: Rect by lazy { AwS403S0200000_9(context, this, 88).invoke() as Rect }
    private val handleRect: RectF by lazy(SearchEntryRectFactory(context))
    private val handlePaint: Paint by lazy(ThemedPaintProvider(context))
    var shouldDrawHandleRect = true
    var enableSevenSplitMode = false
    var fakeStatusBarColor: Int? = null
        set(value) {
            field = value
            invalidate()
        }
    var e2eStatusBarColor: Int? = null
        set(value) {
            field = value
            invalidate()
        }



    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!enableSevenSplitMode) {
            // With split mode off and no e2e colour, nothing is drawn beyond the children.
            val color = e2eStatusBarColor ?: return
            fakeStatusBarPaint.color = color
            // On pads the strip is widened to the full window width before drawing.
            if (HostServiceHolder.instance.getHostService().getDeviceConfig().isPad() == 1) {
                e2eStatusBarRect.right = getWindowWidth(context)
            }
            canvas.drawRect(e2eStatusBarRect, fakeStatusBarPaint)
            return
        }
        var color = fakeStatusBarColor
        if (color != null) {
            fakeStatusBarPaint.color = color
            if (HostServiceHolder.instance.getHostService().getDeviceConfig().isPad() == 1) {
                fakeStatusBarRect.right = getWindowWidth(context)
            }
            canvas.drawRect(fakeStatusBarRect, fakeStatusBarPaint)
        }
        if (!shouldDrawHandleRect) return
        if (HostServiceHolder.instance.getHostService().getDeviceConfig().isPad() == 1) {
            // Centres a 36dp-wide handle in the window on pads, replacing whatever horizontal
            // bounds the rect had.
            val limit = dp2px(36) / 2
            val center = getWindowWidth(context) / 2
            handleRect.left = center - limit
            handleRect.right = center + limit
        }
        canvas.drawRoundRect(
            handleRect,
            dp2px(2),
            dp2px(2),
            handlePaint
        )
    }

    fun setDynamicStatusBarHeightPercent(heightPercent: Float) {
        // Outside split mode the strip keeps its size and the padding is unchanged.
        if (!enableSevenSplitMode) return

        val realStatusBarHeight = statusBarHeight
        val statusBarHeight = (realStatusBarHeight * heightPercent).toInt()

        // Fully expanded (1.0) gives alpha 0, fully collapsed (0) gives 30, and 0.5 gives 255 ×
        // 0.12 × 0.5 ≈ 15; values above 1 go negative and are clamped to 0.
        val handleAlpha = ((255 * 0.12f * (1 - heightPercent))).toInt() // 0.12f 是指标的透明度
        // 范围限制在 0-255
        val finalAlpha = min(255, Math.max(0, handleAlpha))
        handlePaint.setAlpha(finalAlpha)

        handleRect.top = statusBarHeight / 2 + dp2px(5)
        handleRect.bottom = handleRect.top + dp2px(4)

        fakeStatusBarRect.bottom = statusBarHeight + pxToInt(dp2px(14))

        // Padding grows with the scaled height plus 14dp but never exceeds the real status bar
        // height; at heightPercent 0 it is 14dp, or the real height if that is smaller.
        val paddingTop = MathHelper.clamp(statusBarHeight + dp2px(14), 0f, realStatusBarHeight.toFloat()).toInt()
        setPadding(
            paddingLeft, paddingTop, paddingRight, paddingBottom
        )
    }
}
