/*
 * A fixed-size badge frame that layers a centered image, a slightly larger indicator overlay and a
 * one-line tag label aligned to the end. bind sends an image request only when the image differs
 * from the last bound one, then always calls applyState, and fills the tag label only when a tag
 * is given. applyState redraws a rounded border, solid or dashed, and switches between the active
 * look (full-opacity image, indicator hidden, tag shown if present) and the inactive look (dimmed
 * image, indicator shown, tag hidden).
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

class StreakBadgeView(context: Context) : FrameLayout(context, null, 0) {
  companion object {
    /**
     * The 46 dp root around a 40 dp image leaves a 3 dp ring on each side for the 1 dp border; the
     * 42 dp indicator overlaps the image.
     */
    @JvmField val rootSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(46))
    @JvmField val strokeWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1))
    @JvmField val dashWidth = DpConverter2.dpToPx(2)
    @JvmField val dashGap = DpConverter2.dpToPx(2)
    @JvmField val cornerRadius = DpConverter2.dpToPx(8)
    @JvmField val imageSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(40))
    @JvmField val badgeSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(42))
  }

  val imageView: SmartImageView
  val indicatorView: IndicatorView
  val tagView: TuxTextView

  var image: Image? = null

  init {
    val rootParams = ViewGroup.LayoutParams(rootSize, rootSize)
    // ViewHooks.onSetLayoutParams is called right before each direct layoutParams assignment, here
    // and for the indicator.
    ViewHooks.onSetLayoutParams(this)
    layoutParams = rootParams
    // Turning off clipping lets children and outlines draw past the frame's bounds.
    clipChildren = false
    clipToOutline = false
    clipToPadding = false

    // Add the image.
    imageView = SmartImageView(context).apply {
      ViewCalls.applyLayoutParams(this, FrameLayout.LayoutParams(imageSize, imageSize).apply {
        gravity = Gravity.CENTER
      })
    }

    addView(imageView)

    // Add the indicator.
    indicatorView = IndicatorView(context).apply {
      val badgeParams = FrameLayout.LayoutParams(badgeSize, badgeSize).apply {
        gravity = Gravity.CENTER
      }
      ViewHooks.onSetLayoutParams(this)
      layoutParams = badgeParams
    }

    addView(indicatorView)

    // Add the tag label.
    tagView = TuxTextView(context).apply {
      ViewCalls.assignLayoutParams(this, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        gravity = Gravity.END
      })
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
      // Labels wider than 48 dp are cut to one line with an ellipsis at the end.
      maxWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(48))
      RtlUtils4.updatePaddingRelative(
        this,
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(3)),
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)),
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(3)),
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)),
        16
      )
      gravity = Gravity.CENTER
      setTextColorRes(R.attr.gf)
      setTuxFont(92)
      // The tag starts hidden; only applyState's active branch with a tag present makes it
      // visible.
      ViewCalls.applyVisibility(this, View.GONE)
    }

    addView(tagView)
  }

  fun bind(image: Image, useActiveBorderStyle: Boolean, showTag: Boolean, tag: SalePropTag?) {
    // Rebinding an equal image skips the new request, so repeat binds only refresh the border,
    // visibility and tag.
    if (this.image != image) {
      this.image = image

      ImageLoader11.requestImage(image).apply {
        // The request gets a display option, a placeholder resolved from the theme, center-crop
        // scaling and imageView as its target; display() then issues it.
        displayOption = CircleOptions2(
          ImageRequestBuilder3().also {
            it.ratio = DpConverter2.dpToPx(4)
          }
        )
        placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.zc, context)
        scaleType = ImageScaleType.CENTER_CROP
        targetView = imageView
        display()
      }
    }

    // showTag only picks the border color; whether the label shows depends on hasTag and the
    // active style.
    applyState(useActiveBorderStyle, showTag, tag != null)

    // With a null tag, the label keeps any old text, but applyState has already hidden it in both
    // styles.
    if (tag != null) {
      tagView?.also {
        HotSellingTagHelper.bindTagWithInsets(context, it, tag, 0, 0)
      }
    }
  }

  fun applyState(
    useActiveBorderStyle: Boolean,
    showTag: Boolean,
    hasTag: Boolean
  ) {
    // Update the border.
    val strokeColor = if (showTag) {
      // If the theme color cannot be resolved, 0 is used, which is a fully transparent stroke.
      ThemeAttrResolver2.resolveColor(R.attr.a11, context) ?: 0
    } else {
      ThemeAttrResolver2.resolveColor(R.attr.za, context) ?: 0
    }

    val (strokeDashWidth, strokeDashGap) =
      if (useActiveBorderStyle) {
        // A dash width of 0 draws a solid stroke; the inactive style uses 2 dp dashes with 2 dp
        // gaps.
        0f to 0f
      } else {
        dashWidth to dashGap
      }

    // A new drawable is created on every call and replaces the frame's background.
    val background = GradientDrawable().apply {
      setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap)
      setCornerRadius(StreakBadgeView.cornerRadius)
    }
    setBackground(background)

    // Update the image views
    if (useActiveBorderStyle) {
      ViewCalls.applyAlpha(imageView, 1f)

      val oldVisibility = indicatorView.visibility
      // Visibility is set directly, and then VisibilityHooks is given both the old and the new
      // value; the inactive branch does the same.
      indicatorView.visibility = View.GONE
      VisibilityHooks.onVisibilityChanged(oldVisibility, View.GONE, indicatorView)
      tagView?.let {
        ViewCalls.applyVisibility(it, if (!hasTag) View.GONE else View.VISIBLE)
      }
    } else {
      // The inactive style dims the image to 0.3 alpha, shows the indicator and always hides the
      // tag.
      ViewCalls.applyAlpha(imageView, 0.3f)

      val oldVisibility = indicatorView.visibility
      indicatorView.visibility = View.VISIBLE
      VisibilityHooks.onVisibilityChanged(oldVisibility, View.VISIBLE, indicatorView)
      tagView?.let {
        ViewCalls.applyVisibility(it, View.GONE)
      }
    }
  }
}
