/*
 * Clips a FrameLayout and its children to a shape chosen by setStyle, without drawing a border.
 * setStyle stores the shape and invalidates. On each draw, clipToShape rebuilds clipPath from the
 * current width and height and clips the canvas, in onDraw for the layout's own drawing and in
 * dispatchDraw for its children. CornerStyleSmooth, the default, leaves drawing unclipped.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

/**
 * 不带边框的裁剪布局
 */
class ShapeClipLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    private var shape: CornerStyle2 = CornerStyleSmooth

    // 每个角的 x、y 半径，共 8 个值
    private val radii = FloatArray(8)
    private val clipPath = Path()

    fun setStyle(style: CornerStyle2) {
        shape = style
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipToShape(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        clipToShape(canvas)
        super.onDraw(canvas)
    }

    fun clipToShape(canvas: Canvas) {
        when (val style = shape) {
            CornerStyleSmooth -> return
            CornerStyleSquare -> {
                clipPath.reset()
                // Largest circle centred in the view, so an 80 by 120 view gets radius 40 at (40,
                // 60). CornerStyleCircle below instead stretches an oval to the full bounds.
                val radius = min(width, height) / 2f
                clipPath.addCircle(
                    width / 2f,
                    height / 2f,
                    radius,
                    Path.Direction.CW
                )
                canvas.clipPath(clipPath)
            }

            CornerStyleCircle -> {
                clipPath.reset()
                clipPath.addOval(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    Path.Direction.CW
                )
                canvas.clipPath(clipPath)
            }

            is RoundedCorner2 -> {
                val r = style.radius
                clipToRoundRect(canvas, r, r, r, r)
            }

            is ZeroCustomRoundedCorner -> {
                // These radii are converted with toFloat, while RoundedCorner2 passes its radius
                // unchanged.
                clipToRoundRect(
                    canvas,
                    style.topLeftRadius.toFloat(),
                    style.topRightRadius.toFloat(),
                    style.bottomRightRadius.toFloat(),
                    style.bottomLeftRadius.toFloat()
                )
            }
        }
    }

    fun clipToRoundRect(
        canvas: Canvas,
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float
    ) {
        // Corners run top-left, top-right, bottom-right, bottom-left, each with the same x and y
        // radius. A radius of 12 therefore gives a circular arc of 12 units at each corner it is
        // set on.
        radii[0] = topLeftRadius
        radii[1] = topLeftRadius

        radii[2] = topRightRadius
        radii[3] = topRightRadius

        radii[4] = bottomRightRadius
        radii[5] = bottomRightRadius

        radii[6] = bottomLeftRadius
        radii[7] = bottomLeftRadius

        clipPath.reset()

        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radii,
            Path.Direction.CW
        )

        canvas.clipPath(clipPath)
    }
}
