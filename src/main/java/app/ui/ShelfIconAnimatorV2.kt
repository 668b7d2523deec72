package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import app.listener.AnimatorCallbackListener
import app.listener.ViewAnimatorUpdateListener
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29

object ShelfIconAnimatorV2 {

    /**
     * Create enter animation with callbacks
     */
    fun createEnterAnimator(
            iconView: View,
            iconHeight: Int,
            onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(297),
            onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(298)
    ): ObjectAnimator {
        iconView.pivotY = iconHeight / 2f

        val animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        iconView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                )
        animator.setDuration(150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 7))

        return animator
    }

    /**
     * Create exit animation
     */
    fun createExitAnimator(
            iconView: View,
            iconHeight: Int
    ): ObjectAnimator {
        val onStart = AFwS210S0000000_29.`get$arr$`(299)
        val onEnd = AFwS210S0000000_29.`get$arr$`(300)
        iconView.pivotY = iconHeight / 2f

        val animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        iconView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
                )
        animator.setDuration(150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 8))
        return animator
    }
    fun createValueAnimator(iconView: View, from: Float, to: Float, onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(301), onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(302)): ValueAnimator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.setDuration(150L)
        animator.addUpdateListener(ViewAnimatorUpdateListener(iconView, 25))
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 9))
        return animator
    }
    fun createTranslateXAnimator(tooltipView: View, translateDistance: Float, onStart: () -> Any?, onEnd: () -> Any?): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(tooltipView, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, translateDistance))
        animator.setDuration(2500L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 10))
        return animator
    }
    fun createTextExitAnimator(textView: TuxTextView, onEnd: () -> Any?): ObjectAnimator {
        val onStart = AFwS210S0000000_29.`get$arr$`(303)
        val animator = ObjectAnimator.ofPropertyValuesHolder(textView, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f), PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f))
        animator.setDuration(150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 11))
        return animator
    }
    fun createBounceAnimator(textView: TuxTextView, duration: Long? = null, onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(304), onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(305)): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(textView, PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f, 1f))
        animator.setDuration(duration ?: 150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 12))
        return animator
    }
    fun createTextFadeAnimator(textView: TuxTextView, duration: Long? = null, onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(306), onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(307)): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(textView, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
        animator.setDuration(duration ?: 100L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 13))
        return animator
    }
}
