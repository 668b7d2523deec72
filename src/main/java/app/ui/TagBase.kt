package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29

abstract class TagBase(
    layoutId: Int,
    parent: ViewGroup,
) : AtmosphereItemPresenter(parent, layoutId) {
    protected val prefixText = LazyFactory2.defer(AFwS210S0000000_29.`get$arr$`(473))

    companion object {
        @JvmStatic
        fun createRevealAnimator(textView: TuxTextView): AnimatorSet {
            ViewUtils5.showView(textView, 0)
            ViewUtils5.setAlpha(textView, 0.0f)
            val fadeAnim: ObjectAnimator = ShelfIconAnimator.createTextFadeAnimator(textView, null, 14)
            val bounceAnim: ObjectAnimator = ShelfIconAnimator.createBounceAnimator(textView, null, 14)
            val animatorSet = AnimatorSet()
            animatorSet.play(fadeAnim).with(bounceAnim)
            return animatorSet
        }
    }
}
