/*
 * Gives tag presenters shared text layout and entrance animations. setTagTexts fits both texts to
 * one size and sets them. createTextSlideAnimator plays the host's slide first and then fades both
 * texts in. createTextFadeAnimator is the fade-and-bounce used for text updates. Subclasses supply
 * marginOffset, the distance the slide uses.
 */
package app.ui

import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 *直接切文本到有动画的切换动画
 */
abstract class TagAnimationBase(index: Int, container : ViewGroup) : AtmosphereTagPresenter(index, container) {

    companion object {
        @JvmStatic
        fun createTextFadeAnimator(view: TuxTextView): AnimatorSet {
            // Made visible at alpha 0 right away, so the text stays hidden from the moment the set
            // is built until the fade runs.
            view.setVisibleNow(View.VISIBLE)
            view.setViewAlpha(0f)
            val fadeIn = ShelfIconAnimatorV2.createAlphaAnimator(view)
            val slide = ShelfIconAnimatorV2.createBounceAnimator(view)
            val set = AnimatorSet()
            set.play(fadeIn).with(slide)
            return set
        }
    }

    val labelText: String by lazyUnsafe {
        context.getString(R.string.Attribute_Sold)
    }

    protected open fun setTagTexts(
        wrapper: ViewGroup,
        primaryText: TuxTextView,
        secondaryText: TuxTextView,
        secondaryTextString: String,
        primaryTextString: String,
        maxWidth: Float,
    primaryMaxFontSizeSp: Int,
    primaryMinFontSizeSp: Int
    ) {
        // Only the first size from fitTextSizes is used, and it is applied to both texts so they
        // match.
        val (itemTextSize) = PromotionTextUtil.fitTextSizes(
            context,
            maxWidth,
            secondaryText,
            primaryText,
            secondaryTextString,
            primaryTextString,
            maxTextSize = primaryMaxFontSizeSp,
            minTextSize = primaryMinFontSizeSp
        )
        secondaryText.applyTextSize(itemTextSize)
        primaryText.applyTextSize(itemTextSize)
        secondaryText.text = secondaryTextString
        primaryText.text = primaryTextString
        // Only the primary text is cut with an ellipsis when it does not fit.
        primaryText.ellipsize = TextUtils.TruncateAt.END
        wrapper.requestLayout()
    }

    protected open fun createTextSlideAnimator(
        hostLayout: ViewGroup, primaryText: TuxTextView, secondaryText: TuxTextView
    ): AnimatorSet {
        setViewVisibility(View.VISIBLE, hostLayout)
        primaryText.setVisibleNow(View.VISIBLE)
        primaryText.setViewAlpha(0F)
        val fadeIn = ShelfIconAnimatorV2.createAlphaAnimator(primaryText)
        val slide = ShelfIconAnimatorV2.createEnterAnimator(hostLayout, marginOffset)
        val set = AnimatorSet().apply {
            // The slide runs first. Then the primary text fades in together with the secondary
            // fade-and-bounce, which already set the secondary text to alpha 0 when it was built.
            play(fadeIn).with(createTextFadeAnimator(secondaryText)).after(slide)
        }
        return set
    }

    abstract val marginOffset: Int

}
