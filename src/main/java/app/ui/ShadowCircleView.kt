/*
 * Avatar view that can draw two extras over its normal content. One is a full-width circle in
 * shadowColor. The other is a small corner dot in solidColor with a white ring, shaded too when
 * the shadow is on. onDraw hands any RuntimeException from drawing to BitmapCrashChecker and then
 * rethrows it. setShadow and applyOverlapState change the public flags and sizes, then invalidate
 * so the next draw uses them.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class ShadowCircleView : AvatarView6 {
    var overlapOffset = 0f
    var overlapRadius = 0f
    var shadowVisible = false
    var overlapVisible = false
    val shadowColor = ColorProtector.parseColor("#66000000")

    val solidColor = ColorProtector.parseColor("#FE2C55")
    private val overlapPaint by lazy {
        Paint(1).apply {
            color = Color.WHITE
        }
    }
    private val solidPaint by lazy {
        Paint(1).apply {
            color = solidColor
        }
    }
    private val shadowPaint by lazy {
        Paint(1).apply {
            color = shadowColor
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    fun setShadow(boolean: Boolean) {
        shadowVisible = boolean
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            drawShadowAndOverlap(canvas)
        } catch (it: RuntimeException) {
            BitmapCrashChecker.doCheck(it, this)
            // Rethrows after the check, so the failure still reaches the caller.
            throw it
        }
    }

    fun drawShadowAndOverlap(canvas: Canvas) {
        // The base content is drawn first, so every circle paints over it.
        super.onDraw(canvas)
        if (shadowVisible) {
            // Centered with half the width as radius. A view taller than it is wide leaves its top
            // and bottom strips uncovered.
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                width / 2f,
                shadowPaint
            )
        }

        if (overlapVisible) {
            // The dot's center sits overlapRadius in from the bottom-right corner. The white
            // circle is overlapOffset wider, which leaves a ring. For example, radius 10px and
            // offset 2px give a white radius of 12 and a colored radius of 10, both centered at
            // (width-10, height-10).
            canvas.drawCircle(
                width.toFloat() - overlapRadius,
                height.toFloat() - overlapRadius,
                overlapRadius + overlapOffset,
                overlapPaint
            )
            canvas.drawCircle(
                width.toFloat() - overlapRadius,
                height.toFloat() - overlapRadius,
                overlapRadius,
                solidPaint
            )
            // The full shadow was drawn before the dot, so the dot is shaded again here to match
            // it.
            if (shadowVisible) {
                canvas.drawCircle(
                    width.toFloat() - overlapRadius,
                    height.toFloat() - overlapRadius,
                    overlapRadius,
                    shadowPaint

                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyOverlapState(view: ShadowCircleView, enable: Boolean) {
            view.apply {
                // dpToPx(5f) becomes the dot radius and dpToPx(1f) the ring width. Both are
                // written even when enable is false.
                val offset = ViewVisibilityUtils.dpToPx(1f)
                val overlapDiameter = ViewVisibilityUtils.dpToPx(5f)
                overlapVisible = enable
                overlapOffset = offset
                overlapRadius = overlapDiameter
                invalidate()
            }
        }
    }
}
