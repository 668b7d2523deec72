/*
 * Shows the sold-order tag: an icon, the sold label, a copy of that label used for scrolling, and
 * an optional count, all in one horizontal container. prepareAnimations picks a first show
 * (measure once, lay out, show), an in-place update when the tag changes, or clearing the tag when
 * the count is negative. Layout, collapse and scroll come from SoldTagBasePresenter. The animator
 * from createHideAnimator ends by calling animateScroll with true, which allows a new scroll.
 * Every fade-in from createFadeInAnimator ends through createListener with false, so the label
 * scrolls only if it has not scrolled since the last reveal.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R

class SoldOrderTagPresenter(tagType: Int, tagLayout: ViewGroup) :
  SoldTagBasePresenter(tagType, tagLayout) {

  /**
   * The tag last displayed; it is compared with tag to decide whether an update needs work, and
   * set to null whenever the tag is hidden.
   */
  var shownTag: AtmosphereTag? = null
  val containerView: LinearLayout by lazy { tagPresenter find R.id.p5l }
  private val soldIcon: AppCompatImageView by lazy { tagPresenter find R.id.p5o }
  val priceView: TuxTextView by lazy { tagPresenter find R.id.p5n }
  val labelView: TuxTextView by lazy { tagPresenter find R.id.p5m }
  /**
   * This view is passed to layoutTags and animateScroll as shortSecondLabel, so it receives the
   * same text as priceView and scrolls with it.
   */
  private val countView: TuxTextView by lazy { tagPresenter find R.id.p5k }
  /**
   * The 54dp start is replaced on the first show by availableWidth minus the container's padding,
   * its margins and iconMargin.
   */
  private var tagWidth = 54.dpToPx()
  /**
   * Subtracted from the measured width and passed to animateCollapse as its end padding.
   */
  private val iconMargin = 24.dpToPx()
  /**
   * The extra width that layoutTags may use for text once the icon is hidden.
   */
  private val textMargin = 16.dpToPx()
  private var needMeasure = true
  /**
   * False when the layout has no container view; isShowing then stays false and visibility changes
   * are skipped.
   */
  private var enabled = hasChildView(R.id.p5l)
  private val topOffset = context.resources.getDimensionPixelOffset(R.dimen.tn)

  override fun getPriority(): Int = 1

  override fun createShowAnimator(): Animator {
    return containerView.createSlideAnimator(topOffset)
  }

  override fun createHideAnimator(): Animator {
    val container = containerView
    val firstLabel = priceView
    val secondLabel = labelView
    val animatorSet = AnimatorSet()
    // The container slides first; the builder chains the label fade after it.
    val builder = animatorSet.play(container.createEnterAnimator(topOffset))
    firstLabel.updateVisibility(View.VISIBLE)
    // Alpha is set to 0 before the fade so the label doesn't appear at full opacity before the
    // animator runs.
    firstLabel.setViewAlpha(0f)
    var fadeAnimator: Animator = firstLabel.createTextFadeAnimator(200L)
    val currentTag = tag
    // Only a positive count adds the count label's fade and bounce; otherwise just the label fades
    // in.
    if (currentTag != null && currentTag.count > 0L) {
      val labelSet = AnimatorSet()
      labelSet.play(fadeAnimator).with(createFadeInAnimator(secondLabel))
      fadeAnimator = labelSet
    }
    builder.before(fadeAnimator)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        // True resets textScrolled, so each reveal may scroll the label again.
        animateScroll(priceView, countView, true)
      }
    })
    return animatorSet
  }

  override fun isShowing(): Boolean {
    return enabled && containerView.isViewVisible && !hiding
  }

  override fun setTagVisible(visible: Boolean) {
    if (enabled)
      containerView.setViewVisibleAnim(visible)
    if (!visible) {
      shownTag = null
    }
  }

  override fun createListener(): AnimatorListenerAdapter {
    return object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        // False leaves textScrolled as it is, so later fade-ins don't restart a scroll that
        // already ran.
        animateScroll(priceView, countView, false)
      }
    }
  }

  override fun prepareAnimations(
    time: Long,
    animators: MutableList<Animator>
  ): TagAnimationResult {
    // -1 when there is no tag, which selects the clearing branch.
    val soldCount = tag?.count ?: -1L
    val result = TagAnimationResult()

    Logger.log("showOrderSoldTag show soldCount = ${soldCount}, isShow = ${isShowing()}")
    when {
      soldCount >= 0L -> {
        when {
          !isShowing() -> {
            if (needMeasure) {
              needMeasure = false
              val containerLength =
                containerView.paddingStart + containerView.paddingEnd +
                  ((containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                  ((containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
              // Example: availableWidth 300px, padding 8+8, no margins and iconMargin 72px give
              // tagWidth 212px.
              tagWidth = availableWidth - containerLength - iconMargin
              Logger.log("showOrderSoldTag orderSoldTagTextMaxWidth = $tagWidth")
            }
            // INVISIBLE keeps the container in layout while layoutTags sizes it before show.
            setLayoutVisibility(View.INVISIBLE, containerView)
            val secondLabelText = when {
              soldCount > 0L -> formatCount(soldCount)
              else -> ""
            }
            // layoutTags hides the icon and grows the width by textMargin when the texts overflow
            // tagWidth.
            layoutTags(
              containerView,
              soldIcon,
              priceView,
              countView,
              labelView,
              "$soldLabel\u00A0",
              secondLabelText,
              tagWidth,
              textMargin
            )
            show(0L)
            shownTag = tag
            result.animated = true
          }
          else -> {
            //Do change
            if (!isSameTag(tag, shownTag)) {
              // Positive to positive lays the tag out again and fades in the count. Zero to
              // positive animates the width, then swaps the texts and fades in the count.
              if (soldCount > 0L) {
                val previousTag = shownTag
                // With no previous tag no view changes, but shownTag is still updated below.
                if (previousTag != null) {
                  if (previousTag.count > 0L) {
                    val secondLabelText = formatCount(soldCount)
                    layoutTags(
                      containerView,
                      soldIcon,
                      priceView,
                      countView,
                      labelView,
                      "$soldLabel\u00A0",
                      secondLabelText,
                      tagWidth,
                      textMargin
                    )
                    createFadeInAnimator(labelView).start()
                  } else {
                    animateCollapse(containerView, priceView, labelView, "$soldLabel\u00A0", formatCount(soldCount), tagWidth, iconMargin)
                  }
                }
              } else {
                val previousTag = shownTag
                // If the count drops to zero, the count exits first and then the width shrinks.
                if (previousTag != null && previousTag.count > 0L) {
                  animateCollapse(containerView, priceView, labelView, "$soldLabel\u00A0", "", tagWidth, iconMargin)
                }
              }
              result.animated = true
              shownTag = tag
            }
          }
        }
        // Set for any count of zero or more, even when nothing animated.
        result.shown = true
      }else -> {
        // A negative count forgets both tags but does not change visibility here.
        isShow = true
        tag = null
        shownTag = null
      }
    }
    return result
  }
}
