/*
 * A LinearLayout that passes styles to a StyleApplier. Margins are stored as a pixel DividerConfig
 * tag under R.id.e6p rather than on layoutParams, and the rest of the style goes to the helper
 * with a null background. Size and draw callbacks go through the helper's clip path. The overrides
 * are final, so subclasses cannot change this styling or drawing order.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.ss.android.ugc.tiktok.lite.R

/**
 * 自定义 LinearLayout，实现 StyleObserver 接口。
 * 支持基于样式配置的动态 UI 更新。
 */
open class StyledLinearLayout constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), StyleObserver {
  val helper = StyleApplier(context, this)

  init {
    helper.setupContainer()
  }

  final override fun applyStyle(style: GodaV2Style) {
    // 解析边距值并转换为像素值，缺省为 0
    val margin = style.margin
    // Margins keep the style's index order, with 0 for missing entries. For example, a single
    // value of 8 gives [px(8), 0, 0, 0], cut to Int.
    val marginPx = listOf(0f, 0f, 0f, 0f).mapIndexed { index, fallback ->
      DimenUtils.dpToPx(margin?.getOrNull(index) ?: fallback).toInt()
    }
    // 将边距像素值存入视图标签
    setTag(R.id.e6p, DividerConfig(marginPx))
    // 应用样式
    helper.applyStyle(style, null)
  }

  final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w > 0 && h > 0) helper.updateClipPath()
  }

  final override fun dispatchDraw(canvas: Canvas) {
    helper.drawClipped(canvas, width, height) { super.dispatchDraw(it) }
  }

  final override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    helper.drawClipped(canvas, width, height) {}
  }

  final override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    // The container may still be 0x0 when a child is added before the first layout.
    if (child != null) StyleApplier.clipChildrenToBackground(width, height, child)
  }
}
