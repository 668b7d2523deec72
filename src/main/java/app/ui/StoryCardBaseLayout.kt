/*
 * Base view for story guide cards. It inflates a layout chosen by card type into itself and turns
 * off child and padding clipping. It also exposes screen metrics, a lazily built display listener
 * and a card background builder. Companion helpers start 50 ms rotation or translation animations
 * from zero to a given value on any view.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * 故事引导卡片基类
 */
abstract class StoryCardBaseLayout @JvmOverloads constructor(
    context: Context,
    cardType: Int
) : ConstraintLayout(context, null, 0) {

    val screenWidth get() = context.screenWidth

    val screenHeight get() = context.screenHeight

    private val navigationBarHeight get() = context.navigationBarHeight

    private val statusBarHeight get() = context.statusBarHeight

    /**
     * Usable height between the status bar and navigation bar, read fresh from the context on each
     * access, e.g. 2400 - 80 - 120 = 2200.
     */
    val verticalHeight get() = screenHeight - statusBarHeight - navigationBarHeight

    /**
     * Card types 2 and 3 share one layout; any other type inflates nothing, leaving the card
     * empty.
     */
    val layoutByType = mapOfPairs(
        1 to R.layout.fhk,
        3 to R.layout.fhm,
        2 to R.layout.fhm,
        4 to R.layout.fhl
    )

    /**
     * Created on first access, so cards that never read it never build one.
     */
    val displayListener by lazy { CardDisplayListener(cardType) }

    init {
        layoutByType[cardType]?.let {
            ViewHelpers.inflate(it, ViewHelpers.getLayoutInflater(context), this)
        }
        // Lets children draw beyond the card's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    companion object {
        @JvmStatic
        fun animateRotation(view: View, rotation: Float) {
            // Each animation starts from 0 rather than the view's current value, so a repeated
            // call snaps back before animating.
            ViewHelpers.startAnimator(ObjectAnimator.ofFloat(view, "rotation", 0f, rotation).apply {
                duration = 50
            })
        }

        @JvmStatic
        fun animateTranslationY(view: View, translation: Float) {
            ViewHelpers.startAnimator(ObjectAnimator.ofFloat(view, "translationY", 0f, translation).apply {
                duration = 50
            })
        }

        @JvmStatic
        fun animateTranslationX(view: View, translation: Float) {
            ViewHelpers.startAnimator(ObjectAnimator.ofFloat(view, "translationX", 0f, translation).apply {
                duration = 50
            })
        }
    }

    fun createCardBackground(): CircleOptions2 {
        return CircleOptionsBuilder().apply {
            filled = false
            width = ViewUtils.dpToPx(40)
            // The border colour comes from a theme attribute, falling back to 0 if it cannot be
            // resolved.
            borderColor = resolveAttr(R.attr.ys, context) ?: 0
            circleRadius = ViewUtils.dpToPx(5)
        }.build()
    }
}
