/*
 * Layout and animation helpers for sold tags that carry an icon and a duplicate label used for
 * scrolling. layoutTags measures the label and count against a width and hides the icon to gain
 * room when they overflow. animateCollapse animates the container from its current width to a
 * fitted width while the count fades in or exits. createFadeInAnimator builds the count reveal and
 * attaches the subclass listener from createListener. animateScroll scrolls text that is too long
 * at most once, tracked by textScrolled, which only a call with isShowStart true resets.
 */
package app.ui

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView

abstract class SoldTagBasePresenter(tagType: Int, tagLayout: ViewGroup) : AtmosphereTagPresenter(tagType, tagLayout) {
  companion object {
    fun formatCount(count: Long): String {
      // Caps the count: 1000 gives "999+" and 42 gives "42", each followed by one non-breaking
      // space.
      return if (count > 999) "999+\u00A0" else "$count\u00A0"
    }
  }

  /**
   * Computed on first access, so a later change to the setting does not reach an existing
   * presenter; values other than 1 and 2 give "Go to order".
   */
  val soldLabel by lazy {
    val select = ECHybridSettingsKeys.LIVE_SALES_ENTRANCE_SUGGESTED_TEXT_COMMERCIAL_CART_ENTRY.value
    when (select) {
      1 -> "Go to Cart"
      2 -> "Show your love"
      else -> "Go to order"
    }
  }
  /**
   * True once a scroll has started since the last reveal.
   */
  private var textScrolled = false

  fun layoutTags(
    container: ViewGroup,
    icon: AppCompatImageView,
    firstLabel: TuxTextView,
    shortSecondLabel: TuxTextView,
    secondLabel: TuxTextView,
    labelName: String,
    labelCount: String,
    containerWidth: Float,
    defaultIconVisibleWidth: Float
  ) {
    val marginSmall = convertDpToPx(12, context)
    val marginMedium = convertDpToPx(12, context)
    val texts = labelName to labelCount
    val secondWidth = measureTextsWithOverflow(
      context,
      containerWidth,
      firstLabel,
      secondLabel,
      texts.first,
      texts.second
    )
    val iconWidth: Float
    val labelWidth: Float

    // The second value of the measurement reports overflow. In that case the icon is hidden and
    // the texts are measured again with defaultIconVisibleWidth added, and the first value of that
    // result is used as the width.
    if (secondWidth.second) {
      //不放下
      icon.setViewVisibility(View.GONE)

      val widenedWidth = measureTextsWithOverflow(
        context,
        containerWidth + defaultIconVisibleWidth,
        firstLabel,
        secondLabel,
        texts.first,
        texts.second
      )
      iconWidth = widenedWidth.first
      labelWidth = widenedWidth.first
    } else {
      //能放下
      icon.setViewVisibility(View.VISIBLE)
      iconWidth = secondWidth.first
      labelWidth = secondWidth.first
    }
    firstLabel.setSuggestedWidthPx(iconWidth)
    shortSecondLabel.setSuggestedWidthPx(iconWidth)
    secondLabel.setSuggestedWidthPx(labelWidth)
    firstLabel.text = texts.first
    // The scrolling copy mirrors the label's text.
    shortSecondLabel.text = firstLabel.text
    secondLabel.text = texts.second

    container.requestLayout()
  }

  abstract fun createListener(): AnimatorListenerAdapter

  fun createFadeInAnimator(
    secondLabel: TuxTextView
  ): AnimatorSet {
    secondLabel.updateVisibility(View.VISIBLE)
    secondLabel.setViewAlpha(0f)

    val duration: Long? = 200L
    val fadeAnimator = secondLabel.createTextFadeAnimator(duration)
    val bounceAnimator = secondLabel.createBounceAnimator(duration)

    secondLabel.pivotX = 0f
    // With the pivot at the left edge and halfway down, the bounce grows from the start of the
    // text; a view not yet laid out has height 0, which puts the pivot at the top.
    secondLabel.pivotY = secondLabel.height.toFloat() / 2

    val animator = AnimatorSet()
    animator.play(fadeAnimator).with(bounceAnimator)
    // A new listener is created for each animator, so every fade-in ends by calling the subclass's
    // scroll handling.
    animator.addListener(createListener())

    return animator
  }

  fun animateCollapse(
    container: ViewGroup,
    firstLabel: TuxTextView,
    secondLabel: TuxTextView,
    countLabelName: String,
    countLabelCount: String,
    textMaxWidth: Float,
    paddingEnd: Float
  ) {
    // fitTextSize returns the width that fits the new texts within textMaxWidth, including
    // paddingEnd.
    val shrinkResult = fitTextSize(
      context,
      textMaxWidth,
      firstLabel,
      secondLabel,
      countLabelName,
      countLabelCount,
      12,
      9,
      paddingEnd
    )

    // With a count, the width animates first, the texts are swapped when it ends, and then the
    // count fades in.
    if (countLabelCount != "") {
      val labelWidth = container.width
      val widthAnimator =
        createWidthAnimator(
          container,
          labelWidth,
          shrinkResult.width,
          onEnd = {
            firstLabel.text = countLabelName
            secondLabel.text = countLabelCount
            container.requestLayout()
          }
        )

      val animatorSet = AnimatorSet()
      animatorSet.play(widthAnimator).before(createFadeInAnimator(secondLabel))
      animatorSet.start()

    } else {
      val oldWidth = container.width
      val firstWidth = shrinkResult.width
      val widthAnimator = createWidthAnimator(
        container, oldWidth, firstWidth,
        onStart = {
          firstLabel.text = countLabelName
          secondLabel.text = countLabelCount
          container.requestLayout()
        }
      )

      val exitAnimator = secondLabel.createTextExitAnimator {
        secondLabel.visibility = View.GONE
      }

      val animatorSet = AnimatorSet()
      val builder = animatorSet.play(widthAnimator)
      val exitSet = AnimatorSet()
      exitSet.play(exitAnimator)
      // after makes the width animation wait until the count's exit animation has finished and set
      // it to GONE.
      builder.after(exitSet)
      animatorSet.start()

    }
  }

  /**
   * Compares the laid-out width with the full text width. Example: a 200px label holding 260px of
   * text scrolls by 260px, and its copy scrolls 4dp further.
   */
  fun animateScroll(firstLabel: TuxTextView, shortSecondLabel: TuxTextView, isShowStart: Boolean) {
    try {
      val boundWidth = firstLabel.measuredWidth
      val targetWidth = firstLabel.paint.measureText(firstLabel.text.toString()).toInt()
      if (isShowStart) {
        textScrolled = false
      }

      if (!textScrolled && boundWidth < targetWidth) {
        val scrollDistance = targetWidth.toFloat()
        val firstAnimator = firstLabel.createScrollAnimator(
          -scrollDistance,
          { value -> firstLabel.scrollX = (targetWidth + value).toInt() },
          { firstLabel.translationX = 0f }
        )
        val secondAnimator = shortSecondLabel.createScrollAnimator(
          -(scrollDistance + 4.dpToPx()),
          { value -> shortSecondLabel.scrollX = (targetWidth + 4.dpToPx() + value).toInt() },
          { shortSecondLabel.translationX = 0f }
        )
        val animatorSet = AnimatorSet()
        // The pair starts 50ms after the call and runs together.
        animatorSet.startDelay = 50L
        animatorSet.play(firstAnimator).with(secondAnimator)
        animatorSet.start()
        // Set when the scroll starts, so repeated fade-ins do nothing until the next reveal.
        textScrolled = true
      }
    } catch (e: Exception) {
    }
  }
}
