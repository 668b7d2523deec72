package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS532S0100000_5
import unnamed.FeatureGate

class RoundRectBorderDrawable(context: Context, val size: Int) : Drawable() {
  val radius: Float = if (FeatureFlags49.enabled()) DpConverter2.toPx(8) else DimensionUtils2.toPx(DpConverter2.toPx(4))

  val inset: Float = DimensionUtils2.toPx(DpConverter2.toPx(2))

  val rect: RectF = RectF(0.0f, 0.0f, 0.0f, 0.0f)

  val strokePaint: LazyValue<Paint> = LazyFactory.create(AwS532S0100000_5(context, 917))

  val fillPaint: LazyValue<Paint> = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(408))

  override fun draw(canvas: Canvas) {
    var offset: Float
    val width: Int = bounds.width()
    val height: Int = bounds.height()
    offset = inset
    if (FeatureGate.check()) {
      // Center a band of the given size vertically
      offset = ((height.toFloat()) - ((size.toFloat()) - inset * 2)) / 2
    }
    if ((width > 0) && (height > 0)) {
      rect.set(0.0f, 0.0f, width.toFloat(), height.toFloat())
      canvas.drawRoundRect(rect, radius, radius, fillPaint.value)
      rect.top = rect.top + offset
      rect.bottom = rect.bottom - offset
      rect.left = rect.left + inset
      rect.right = rect.right - inset
      canvas.drawRoundRect(rect, radius, radius, strokePaint.value)
    }
  }

  override fun getOpacity(): Int {
    return strokePaint.value.getAlpha()
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    invalidateSelf()
  }

  override fun setAlpha(alpha: Int) {
    if (strokePaint.value.getAlpha() != alpha) {
      strokePaint.value.setAlpha(alpha)
      invalidateSelf()
    }
  }

  override fun setColorFilter(filter: ColorFilter?) {
    strokePaint.value.setColorFilter(filter)
    invalidateSelf()
  }
}
