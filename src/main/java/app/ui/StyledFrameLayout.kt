/*
 * A FrameLayout that hands its style to a StyleApplier. applyStyle does not apply margins to
 * layoutParams. It stores them in pixels as a DividerConfig tag under R.id.e6p, then passes the
 * style on with a null background. Size and draw callbacks use the helper's clip path. Children
 * are clipped to the background as they are added.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.ss.android.ugc.tiktok.lite.R

/**
 * 支持 Goda 样式（背景/padding/边距/圆角）的 FrameLayout 容器。
 * 不依赖 ConstraintLayout.LayoutParams，直接作为普通 FrameLayout 使用。
 */
class StyledFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StyleObserver {
  val helper = StyleApplier(context, this)

  init { helper.setupContainer() }

  override fun applyStyle(style: GodaV2Style) {
    // 解析边距值并转换为像素值，存入视图标签
    val margin = style.margin
    // Index order follows the style list unchanged, and missing entries become 0. Pixel values are
    // cut to Int, so 4.6 becomes 4.
    val marginPx = listOf(0f, 0f, 0f, 0f).mapIndexed { index, fallback ->
      DimenUtils.dpToPx(margin?.getOrNull(index) ?: fallback).toInt()
    }
    setTag(R.id.e6p, DividerConfig(marginPx))
    helper.applyStyle(style, null)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w > 0 && h > 0) helper.updateClipPath()
  }

  override fun dispatchDraw(canvas: Canvas) {
    helper.drawClipped(canvas, width, height) { super.dispatchDraw(it) }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    helper.drawClipped(canvas, width, height) {}
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    // This often runs before layout, when width and height are still 0.
    if (child != null) StyleApplier.clipChildrenToBackground(width, height, child)
  }
}
