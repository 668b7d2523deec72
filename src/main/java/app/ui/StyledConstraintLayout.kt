/*
 * A ConstraintLayout that paints its own background colour and clips its content to rounded
 * corners through a BackgroundStyler. applyStyle writes margins straight into layoutParams. It
 * then groups the padding, corner and colour updates in one batch, so at most one invalidate
 * follows. onDraw fills the clip path with currentColor, and dispatchDraw clips the children to
 * the same path. onSizeChanged keeps that path matched to the view's size.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.goda.v2.model.dto.GodaV2Style

/**
 * 支持 Goda 样式（背景/padding/边距/圆角）的 ConstraintLayout。
 */
class StyledConstraintLayout : ConstraintLayout, StyleListener2 {

  init {
    clipChildren = true
    clipToPadding = false // 关键：避免子视图在 padding 区域被裁剪
    if (android.os.Build.VERSION.SDK_INT < 28) {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
    // 禁用系统硬件裁剪
    clipToOutline = false
    // ViewGroups skip onDraw by default, and onDraw must run here because it paints the background
    // colour.
    setWillNotDraw(false)
    // 清除默认背景
    background = null
    // 禁用越界滚动效果
    overScrollMode = View.OVER_SCROLL_NEVER
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    super(context, attrs, defStyleAttr)

  val styler = BackgroundStyler(context, this)

  override fun applyStyle(style: GodaV2Style?) {
    // 边距：仅在 LayoutParams 为 MarginLayoutParams 时设置
    val marginDp = style?.margin
    val lp = layoutParams
    if (lp is MarginLayoutParams) {
      // Margin order is top, right, bottom, left, and a missing entry or null style gives 0.
      val l = dpToPx(marginDp?.getOrNull(3) ?: 0f)
      val t = dpToPx(marginDp?.getOrNull(0) ?: 0f)
      val r = dpToPx(marginDp?.getOrNull(1) ?: 0f)
      val b = dpToPx(marginDp?.getOrNull(2) ?: 0f)
      // Only changed margins are written. Reassigning layoutParams then triggers a new layout.
      if (lp.leftMargin != l || lp.topMargin != t || lp.rightMargin != r || lp.bottomMargin != b) {
        lp.setMargins(l, t, r, b)
        ViewAttachTracker.track(this)
        layoutParams = lp
      }
    }

    // 背景、padding、圆角
    styler.batching = true
    // A stale flag is cleared so that only changes from the three calls below cause an invalidate.
    styler.pendingInvalidate = false
    try {
      // 背景在 drawClipped 中绘制，避免背景与内容不同步
      styler.applyPadding(style?.padding)
      styler.applyCorner(style?.corner)
      styler.applyBgColor(style?.bgColor)
    } finally {
      // The finally block ends the batch even if a setter throws. applyBgColor handles malformed
      // colours itself.
      styler.batching = false
      if (styler.pendingInvalidate) {
        styler.host.invalidate()
        styler.pendingInvalidate = false
      }
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    styler.drawClipped(canvas, width, height) { super.dispatchDraw(it) }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // onDraw runs before dispatchDraw, so the clipped colour lies under the children.
    styler.drawClipped(canvas, width, height) { it.drawColor(styler.currentColor) }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // A 0x0 size is ignored, so the path keeps its last non-empty shape.
    if (w > 0 && h > 0) styler.updateClipPath()
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    child ?: return
    
    // 取当前容器尺寸
    val parentW = width
    val parentH = height
    
    // 如果子 View 有背景且尺寸不匹配，调整 bounds
    if (child.background != null && parentW > 0 && parentH > 0) {
      val bg = child.background
      if (bg != null && (bg.bounds.width() != parentW || bg.bounds.height() != parentH)) {
        bg.setBounds(0, 0, parentW, parentH)
      }
    }
    
    // 如果子 View 是 ViewGroup 且未裁剪子 View，则开启其 clipChildren
    if (child is ViewGroup) {
      // Children that already clip keep their own clipToPadding. Only children that did not clip
      // get clipToPadding set to false.
      if (!child.clipChildren) {
        child.clipChildren = true
        child.clipToPadding = false
      }
    }
  }
}
