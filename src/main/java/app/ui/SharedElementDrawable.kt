/*
 * Draws up to three views as stacked layers within the drawable's bounds, each placed, scaled and
 * faded by its own AlphaState. draw paints originView with endState if it is present, then
 * targetView with startState, then sharedView with middleState on top. The constructor copies the
 * start and end rectangles. It places the start and middle layers at the start rectangle's
 * top-left corner and the end layer at the end rectangle's corner.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.Unit

class SharedElementDrawable(
    startRect: RectF, middleRect: RectF, endRect: RectF,
    val originView: View?, val targetView: View, val sharedView: View
) : Drawable() {
    val startRect: RectF = RectF(startRect)
    val endRect: RectF = RectF(endRect)
    val scaleDeltaTop: Float = middleRect.top - startRect.top
    val deltaTop2: Float = middleRect.top - endRect.top
    val clipRect = RectF()
    val deltaLeft: Float = middleRect.left - startRect.left
    val startState = AlphaState()
    val middleState = AlphaState()
    val endState = AlphaState()
    val destWidth: Int
    val scaleX: Float

    val scaleY: Float

    init {
        val destHeight: Int
        val startW = startRect.right - startRect.left
        val startH = startRect.bottom - startRect.top
        destWidth = sharedView.getRight() - sharedView.left
        destHeight = sharedView.getBottom() - sharedView.top
        // This is the ratio of the shared view's size to the start rectangle's size; e.g. a 300px
        // wide view over a 100px wide start rectangle gives 3.0, and a start rectangle of zero
        // width gives an infinite float.
        scaleX = destWidth.toFloat() / startW.toFloat()
        scaleY = destHeight.toFloat() / startH.toFloat()

        Paint().setColor(Color.YELLOW)
        startState.translationX = this.startRect.left
        startState.translation = this.startRect.top
        middleState.translationX = this.startRect.left
        middleState.translation = this.startRect.top
        endState.translationX = this.endRect.left
        endState.translation = this.endRect.top
    }


    /**
     * Layers with alpha 0 or less are skipped. Below 255, an alpha layer clipped to bounds is
     * pushed, and restoreToCount pops it together with the translate and scale.
     */
    fun drawLayer(canvas: Canvas, bounds: Rect, state: AlphaState, draw: (Canvas) -> Unit) {
        val alpha = state.alpha
        if (alpha <= 0) {
            return
        }
        val saveCount = canvas.save()

        if (alpha < 255) {
            clipRect.set(bounds)
            canvas.saveLayerAlpha(clipRect, alpha)
        }
        // Translating before scaling makes the scale act from the layer's placed corner.
        canvas.translate(state.translationX, state.translation)
        canvas.scale(state.scaleX, state.scaleY)
        draw.invoke(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun draw(canvas: Canvas) {
        if (originView != null) {
            drawLayer(
                canvas,
                getBounds(),
                endState, { canvas: Canvas -> originView.draw(canvas) })
        }
        drawLayer(
            canvas,
            getBounds(),
            startState, { canvas: Canvas -> targetView.draw(canvas) })
        drawLayer(
            canvas,
            getBounds(),
            middleState, { canvas: Canvas -> sharedView.draw(canvas) })
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Annotation2
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
