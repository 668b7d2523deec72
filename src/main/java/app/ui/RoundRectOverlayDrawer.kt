/*
 * Draws a rotated rectangle outline over a canvas, but only while enabled is true and rectInfo is
 * set. The stroke is inset by half its width so it stays inside the rectangle's bounds. The canvas
 * rotation is undone after each draw so it does not affect other overlay drawers.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Size

class RoundRectOverlayDrawer : CanvasOverlayDrawable {
    val paint = lazyValue {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = padding
        }
    }

    /**
     * Stroke width in pixels, 1.5 dp scaled by the device density; at density 2 this is 3 px.
     */
    val padding = 1.5f * DpUtils.density()

    var rectInfo: RectInfo? = null

    var enabled = false

    override fun getPriority(): Int {
        return 1
    }

    override fun draw(canvas: Canvas, size: Size, effectParams: EffectParams) {
        if (!enabled) {
            return
        }
        val rectInfo = rectInfo ?: return

        val rotation = rectInfo.rotate
        val centerX = rectInfo.centerX
        val centerY = rectInfo.centerY
        // The save count lets restoreToCount in the finally block undo the rotation even if
        // drawing throws.
        val saveId = canvas.save()

        canvas.rotate(rotation, centerX, centerY)

        try {
            // A stroke is centred on its path, so the path is moved in by half the stroke width;
            // with a 3 px stroke each edge moves in 1.5 px and the outer edge of the line meets
            // the rect bounds.
            val offset = padding / 2f

            val rect = RectF(
                rectInfo.centerX - rectInfo.width / 2f + offset,
                rectInfo.centerY - rectInfo.height / 2f + offset,
                rectInfo.centerX + rectInfo.width / 2f - offset,
                rectInfo.centerY + rectInfo.height / 2f - offset
            )
            // Both corner radii are 0, so the corners are drawn square.
            canvas.drawRoundRect(rect, 0f, 0f, paint.value)
        } finally {
            canvas.restoreToCount(saveId)
        }
    }
}
