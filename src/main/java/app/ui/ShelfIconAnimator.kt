package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import app.listener.AnimatorCallbackListener
import app.listener.ViewAnimatorUpdateListener
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29

/**
 * Animator factories for the shelf icon views
 */
object ShelfIconAnimator {

    /**
     * Create enter animation with callbacks
     */
    fun createEnterAnimator(
        iconView: View,
        iconHeight: Int,
        onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(286),
        onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(287)
    ): ObjectAnimator {
        iconView.pivotY = iconHeight / 2f

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            iconView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        )
        animator.setDuration(150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 0))

        return animator
    }

    /**
     * Create exit animation
     */
    fun createExitAnimator(
        iconView: View,
        iconHeight: Int
    ): ObjectAnimator {
        val onStart = AFwS210S0000000_29.`get$arr$`(288)
        val onEnd = AFwS210S0000000_29.`get$arr$`(289)
        iconView.pivotY = iconHeight / 2f

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            iconView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        )
        animator.setDuration(150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 1))

        return animator
    }

    /**
     * Create value animator with callbacks
     */
    fun createValueAnimator(
        iconView: View,
        from: Float,
        to: Float,
        onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(290),
        onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(291)
    ): ValueAnimator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.setDuration(150L)
        animator.addUpdateListener(ViewAnimatorUpdateListener(iconView, 24))
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 2))
        return animator
    }

    /**
     * Create translationX animator with callbacks
     */
    fun createTranslateXAnimator(
        tooltipView: View,
        translateDistance: Float,
        onStart: () -> Any?,
        onEnd: () -> Any?
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            tooltipView,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, translateDistance)
        )
        animator.setDuration(2500L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 3))
        return animator
    }

    /**
     * Create text exit animation with callback
     */
    fun createTextExitAnimator(
        textView: TuxTextView,
        onEnd: () -> Any?
    ): ObjectAnimator {
        val onStart = AFwS210S0000000_29.`get$arr$`(292)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            textView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        )
        animator.setDuration(150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 4))
        return animator
    }

    /**
     * Create text bounce animator with callback
     */
    fun createBounceAnimator(
        textView: TuxTextView,
        duration: Long? = null,
        onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(293),
        onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(294)
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            textView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f, 1f)
        )
        animator.setDuration(duration ?: 150L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 5))
        return animator
    }

    /**
     * Create text fade animator with callback
     */
    fun createTextFadeAnimator(
        textView: TuxTextView,
        duration: Long? = null,
        onStart: () -> Any? = AFwS210S0000000_29.`get$arr$`(295),
        onEnd: () -> Any? = AFwS210S0000000_29.`get$arr$`(296)
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            textView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        )
        animator.setDuration(duration ?: 100L)
        animator.addListener(AnimatorCallbackListener(onStart, onEnd, 6))
        return animator
    }
}
