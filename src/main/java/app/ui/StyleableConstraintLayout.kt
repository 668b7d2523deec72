/*
 * A ConstraintLayout that applies an incoming style only while FeatureFlags is enabled. With the
 * flag off it behaves as a plain ConstraintLayout. applyStyle defers its work with a view post.
 * Margins are set here, and background, padding and borders go to a StyleApplier. Drawing of
 * children is wrapped in the helper's clip, and the clip path is rebuilt on every non-empty size
 * change.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.goda.v2.model.dto.GodaV2Style

class StyleableConstraintLayout : ConstraintLayout, StyleObserver {
  /**
   * The last margins set through applyMargins, as left, top, right, bottom. They are compared in
   * place of the live layoutParams to skip updates that change nothing.
   */
  var appliedMargins: IntArray = intArrayOf(0, 0, 0, 0)
  fun applyMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
      val newLp = lp as? ViewGroup.MarginLayoutParams ?: return
      newLp.setMargins(left, top, right, bottom)
      ViewAttachTracker.track(this)
      // Reassigning layoutParams asks for a new layout so the new margins take effect.
      layoutParams = newLp
      appliedMargins = intArrayOf(left, top, right, bottom)
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  val helper = StyleApplier(context, this)

  init {
    if (FeatureFlags.isEnabled()) {
      helper.setupContainer()
    }
  }

  override fun applyStyle(style: GodaV2Style) {
    if (!FeatureFlags.isEnabled()) return
    // Posting defers the work until after the current message, so layoutParams and background are
    // read when the post runs, not when it is queued.
    HandlerHook.viewPost(this, Runnable {
      // 应用边距
      val margin = style.margin
      val marginLp = layoutParams as? MarginLayoutParams
      // The style's margin order is top, right, bottom, left, so index 3 is the left margin.
      // Missing entries become 0.
      val left = margin?.getOrNull(3)?.let { dpToPx(it) } ?: 0
      val top = margin?.getOrNull(0)?.let { dpToPx(it) } ?: 0
      val right = margin?.getOrNull(1)?.let { dpToPx(it) } ?: 0
      val bottom = margin?.getOrNull(2)?.let { dpToPx(it) } ?: 0
      // Margins are only written when layoutParams supports them and differ from the last applied
      // values.
      if (marginLp != null && (appliedMargins[0] != left || appliedMargins[1] != top || appliedMargins[2] != right || appliedMargins[3] != bottom)) {
        applyMargins(left, top, right, bottom)
      }

      // 应用背景、内边距、边框等
      helper.applyStyle(style, this.background)
    })
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (!FeatureFlags.isEnabled()) return
    if (w > 0 && h > 0) helper.updateClipPath()
  }

  override fun dispatchDraw(canvas: Canvas) {
    if (FeatureFlags.isEnabled()) {
      helper.drawClipped(canvas, width, height) { super.dispatchDraw(it) }
    } else {
      super.dispatchDraw(canvas)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (FeatureFlags.isEnabled()) helper.drawClipped(canvas, width, height) {}
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    if (!FeatureFlags.isEnabled() || child == null) return
    // This runs when the child is added, often before the first layout, so width and height may
    // still be 0.
    StyleApplier.clipChildrenToBackground(width, height, child)
  }
}
