/*
 * Keeps one ShowdownLottieView per effect name in animations, created on first use as a centered
 * 320dp square and added to container. Each showSheet call reuses that view, drops its earlier
 * listeners and running animation, attaches a fresh ShowdownAnimatorListener, and asks
 * ShowdownAnimationLoader to load the effect for sheetType.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Showdown 特效动画的承载与管理
 */
class ShowdownSheetHost(
    private val sheetType: String,
    private val container: ViewGroup
) {
    private val animations = mutableMapOf<String, ShowdownLottieView>()

    fun showSheet(startEffect: String) {
        var anim = animations[startEffect]
        if (anim == null) {
            anim = ShowdownLottieView(container.context)
            val params = FrameLayout.LayoutParams(
                ResourceUtils.dpToPx(320.0f).toInt(), ResourceUtils.dpToPx(320.0f).toInt(), Gravity.CENTER
            )
            params.setMargins(0, 0, 0, 0)
            ViewProxy.setLayoutParams(anim, params)
            animations[startEffect] = anim
            container.addView(anim, params)
        }

        // Clearing old listeners before adding a new one stops repeated calls for the same effect
        // from stacking listeners on the cached view.
        anim.removeAllAnimatorListeners()
        anim.clearAnimation()
        anim.addAnimatorListener(ShowdownAnimatorListener(anim, startEffect))

        ShowdownAnimationLoader.loadSheetAnimation(
            anim, sheetType, startEffect, false,
            ShowdownTransitionCallback(anim, startEffect) { }
        )
    }
}
