package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.delay

/**
 * Fades the text hint in after a short pause, keeps it for the configured number of seconds
 * (3 when unset or negative) and then marks the hint as hidden.
 */
suspend fun SearchCoinFloatingNewView.runTextHintShow() {
    // delay(200ms)
    delay(200L)
    // The fade lasts 100 ms, linear, so each value below is a fraction of that time.
    animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 100L
        interpolator = LinearInterpolator()

        addUpdateListener { valueAnimator ->
            val frac = valueAnimator.animatedValue as Float
            // The highlight fades out over the first half only: frac 0.25 gives alpha 0.5, and
            // from frac 0.5 on it stays 0.
            coinViewHighLight.alpha = 1 - frac.coerceIn(0f, 0.5f) * 2
            // Text alpha never drops below 0.1 and ends at 0.5: frac 0.1 gives 0.1, frac 1 gives
            // 0.5.
            textContainer.alpha = 0.1f.coerceAtLeast(0.5f * frac)
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                textContainer.visibility = View. VISIBLE
                coinViewHighLight.visibility = View. INVISIBLE
            }
        })
    }
    animator?.start()
    val sec = SearchCoinToastHolder.toastData?.coinTipsShowDuration
    // A null or negative duration falls back to 3 s; 5 gives 5000 ms.
    val delayMillis = if (sec != null && sec >= 0) sec * 1_000 else 3_000
    // The extra 100 ms matches the fade, so the hold counts from its end.
    delay(delayMillis + 100L)
    coinViewModel?.hintVisible?.value = false
}
