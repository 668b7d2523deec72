/*
 * Helpers for tags made of a container and two labels, a name and a count. layoutTags sizes both
 * labels from measureTexts and sets their texts. createEnterAnimator slides the container by
 * getTagWidth and then fades the labels in. animateCollapse animates the container width to fit
 * new texts while the count fades in or exits. Subclasses provide getTagWidth and call these
 * helpers from prepareAnimations.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView

abstract class TagPresenterBase(tagType: Int, tagLayout: ViewGroup) : AtmosphereTagPresenter(tagType, tagLayout) {

  companion object {
    fun formatCount(count: Long): String {
      // 1000 gives "999+" and 5 gives "5", each followed by two non-breaking spaces.
      return if (count > 999) "999+\u00A0\u00A0" else "$count\u00A0\u00A0"
    }

    // Fades and scales the label in, starting from a visible but fully transparent state.
    fun createFadeInAnimator(view: TuxTextView): AnimatorSet {
      view.updateVisibility(View.VISIBLE)
      view.setViewAlpha(0f)

      val fadeAnimator = view.createTextFadeAnimator()
      val bounceAnimator = view.createBounceAnimator()
      val animatorSet = AnimatorSet()
      // No listener is attached, so a caller that needs an end action must add one.
      animatorSet.play(fadeAnimator).with(bounceAnimator)
      return animatorSet
    }
  }

  val soldLabel by lazy {
    // Only setting value 1 selects "Go to Cart"; the value is read once, on first access.
    if (ECHybridSettingsKeys.LIVE_SALES_ENTRANCE_SUGGESTED_TEXT_COMMERCIAL_CART_ENTRY.value == 1) "Go to Cart" else "Go to order"
  }
  val countLabel by lazy {
    ECHybridSettingsKeys.LIVE_SALES_ENTRANCE_SUGGESTED_TEXT_COLLAPSED_TEXT.value
  }

  /**
   * Also used as the slide distance in createEnterAnimator.
   */
  abstract fun getTagWidth(): Int

  fun layoutTags(
    container: ViewGroup,
    firstLabel: TuxTextView,
    secondLabel: TuxTextView,
    labelName: String,
    labelCount: String,
    containerWidth: Float,
    secondStartMargin: Int,
    contentEndPadding: Int
  ) {
    val texts = labelName to labelCount
    val secondWidth = measureTexts(
      context,
      containerWidth,
      firstLabel,
      secondLabel,
      texts.first,
      texts.second,
      secondStartMargin,
      contentEndPadding
    )
    val labelWidth = secondWidth.first
    // Both labels get the same suggested width, the first value from measureTexts.
    firstLabel.setSuggestedWidthPx(labelWidth)
    secondLabel.setSuggestedWidthPx(labelWidth)
    firstLabel.text = texts.first
    secondLabel.text = texts.second
    // A name that does not fit is cut at its end with an ellipsis.
    firstLabel.ellipsize = TextUtils.TruncateAt.END

    container.requestLayout()
  }

  fun createEnterAnimator(
    container: ViewGroup,
    firstLabel: TuxTextView,
    secondLabel: TuxTextView
  ): AnimatorSet {
    val animatorSet = AnimatorSet()
    val builder = animatorSet.play(container.createEnterAnimator(getTagWidth()))
    firstLabel.updateVisibility(View.VISIBLE)
    firstLabel.setViewAlpha(0f)
    var fadeAnimator: Animator = firstLabel.createTextFadeAnimator()
    val currentTag = tag
    // Only a positive count fades and bounces the count label in together with the name.
    if (currentTag != null && currentTag.count > 0L) {
      val labelSet = AnimatorSet()
      labelSet.play(fadeAnimator).with(createFadeInAnimator(secondLabel))
      fadeAnimator = labelSet
    }
    // before makes the labels fade in only after the container has finished sliding in.
    builder.before(fadeAnimator)
    return animatorSet
  }

  fun animateCollapse(
    container: ViewGroup,
    firstLabel: TuxTextView,
    secondLabel: TuxTextView,
    countLabelName: String,
    countLabelCount: String,
    textMaxWidth: Float,
    secondStartMargin: Int,
    contentEndPadding: Int,
    paddingEnd: Float
  ) {
    val shrinkResult = fitTextSize(
      context,
      textMaxWidth,
      firstLabel,
      secondLabel,
      countLabelName,
      countLabelCount,
      secondStartMargin,
      contentEndPadding,
      paddingEnd
    )

    // With a count, the width animates, the texts are swapped when it ends, and then the count
    // fades in.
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

      val animatorSet = AnimatorSet()
      val builder = animatorSet.play(widthAnimator)
      val exitAnimator = secondLabel.createTextExitAnimator {
        secondLabel.visibility = View.GONE
      }
      val exitSet = AnimatorSet()
      exitSet.play(exitAnimator)
      // The width animation plays only after the count's exit animation has finished and set it to
      // GONE.
      builder.after(exitSet)
      animatorSet.start()

    }
  }
}
