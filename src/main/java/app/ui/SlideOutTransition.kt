/*
 * Moves a view along its Y axis as a slide-out transition, for views tagged R.id.vn3 with true.
 * captureValues records the view's on-screen top as the start value and its height as the end
 * value, and ignores reversed. createAnimator checks the tag first, then animates
 * View.TRANSLATION_Y between endpoints passed through ScaleEasing.ease.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class SlideOutTransition : SlideTransitionBase() {
    override public fun canAnimate(view: View?): Boolean {
        return view?.getTag(R.id.vn3) == true
    }

    override public fun captureValues(transitionValues: TransitionValues, isStartValues: Boolean) {
        if (isStartValues) {
            val location = IntArray(2)
            // getLocationOnScreen fills x and then y, so index 1 is the top edge in screen pixels.
            transitionValues.view.getLocationOnScreen(location)
            transitionValues.values[CUSTOM_TRANSLATION_Y] = location[1].toFloat()
        } else {
            transitionValues.values[CUSTOM_TRANSLATION_Y] = transitionValues.view
                .height
                .toFloat()
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val view = endValues?.view
        val startTranslationY = startValues?.values?.get(CUSTOM_TRANSLATION_Y) as? Float
        val endTranslationY = endValues?.values?.get(CUSTOM_TRANSLATION_Y) as? Float
        // The tag check comes first, so an untagged view returns null without the null-value
        // warning.
        return if (!canAnimate(view)) {
            null
        } else if (view != null && startTranslationY != null && endTranslationY != null) {
            Logger.logInfo(
                TAG_FOR_SLIDE_OUT_TRANSITION,
                "slide out animator $view, $startTranslationY, $endTranslationY"
            )
            // Each endpoint pairs a fixed value with a captured one through ScaleEasing.ease: 0
            // with the start location, and the current height with the captured height.
            ObjectAnimator
                .ofFloat(
                    view,
                    View.TRANSLATION_Y,
                    ScaleEasing.ease(0.0f, startTranslationY),
                    ScaleEasing.ease(view.height.toFloat(), endTranslationY)
                )
        } else {
            Logger.logWarning(
                TAG_FOR_SLIDE_OUT_TRANSITION,
                "slide out transition ignored due to null values. " +
                    "$view, $startTranslationY, $endTranslationY"
            )
            null
        }
    }

    companion object {
        /** custom transition key for `View.TRANSLATION_Y`.  */
        private const val CUSTOM_TRANSLATION_Y = "custom_translation_Y"
        private const val TAG_FOR_SLIDE_OUT_TRANSITION = "Story-Transition"
    }
}
