/*
 * On each animation frame, linearly interpolates the owner's container size and the content view's
 * horizontal offset and vertical scale by the animated fraction, then applies the values to those
 * layouts.
 */
package app.ui

import android.animation.ValueAnimator
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem

internal class SizeAnimListener(
    val owner: TextTranslateAssem,
    val fromTransX: Float,
    val toTransX: Float,
    val fromScale: Float,
    val toScale: Float,
    val fromWidth: Int,
    val toWidth: Int,
    val fromHeight: Int,
    val toHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        // Example: a width going from 100 to 300 at fraction 0.25 gives 100 + 50 = 150; toInt
        // truncates the fractional part toward zero.
        val currentWidth = fromWidth + ((toWidth - fromWidth) * fraction).toInt()
        val currentHeight = fromHeight + ((toHeight - fromHeight) * fraction).toInt()
        owner.containerLayout.updateLayoutParams {
            this.width = currentWidth
            this.height = currentHeight
        }
        owner.contentLayout.translationX = fromTransX + (toTransX - fromTransX) * fraction
        owner.contentLayout.scaleY = fromScale + (toScale - fromScale) * fraction
    }
}
