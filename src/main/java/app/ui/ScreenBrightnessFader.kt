/*
 * Raises the window brightness and fades an overlay in, then writes back the earlier brightness
 * and fades it out. Each step is a suspend call that resumes from an animator listener or
 * directly. show saves the brightness that hide restores.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import Y.ALAdapterS0S0100000_1
import Y.ALAdapterS16S0200000_19
import Y.ARunnableS85S0200000_19

class ScreenBrightnessFader(
    val view: View,
    val window: Window,
    val scaleValue: ScaleValue
) {

    val layoutParams = window.getAttributes()
    var frameLayout: FrameLayout? = null
    /**
     * -1 is the no-override brightness value, so calling hide before any show clears an override.
     */
    var savedBrightness: Float = -1.0f

    suspend fun hide(): Boolean = suspendCoroutine { continuation ->
        if (layoutParams.screenBrightness != savedBrightness) {
            layoutParams.screenBrightness = savedBrightness
            window.setAttributes(layoutParams)
        }

        val layout = frameLayout
        // Only a fully opaque layout is animated. A partly faded or missing layout is set to 0 at
        // once and the call resumes true right away.
        if (layout != null && layout.alpha == 1.0f) {
            val animator = ObjectAnimator.ofFloat(layout, "alpha", 1.0f, 0.0f).apply {
                duration = 100L
                // Nothing else in this branch resumes the coroutine; the listener gets the
                // continuation.
                addListener(ALAdapterS16S0200000_19(this@ScreenBrightnessFader, continuation, 2))
            }
            ViewUtils5.startAnimator(animator)
        } else {
            if (layout != null) {
                ViewUtils5.setAlpha(layout, 0.0f)
            }
            if (layout != null) {
                HandlerHook.viewPost(view, ARunnableS85S0200000_19(layout, this@ScreenBrightnessFader, 44))
            }
            continuation.resume(true)
        }
    }

    suspend fun show(): Boolean = suspendCoroutine { continuation ->
        savedBrightness = layoutParams.screenBrightness
        val screenBrightness = ScreenBrightnessUtils.getScreenBrightness(view.getContext())
        // Never goes below scaleValue.value: the higher of the current screen brightness and that
        // value is applied.
        layoutParams.screenBrightness = if (screenBrightness > scaleValue.value) screenBrightness.toFloat() else scaleValue.value
        window.setAttributes(layoutParams)

        val layout = frameLayout
        // frameLayout may be null here. The animator starts anyway, and only its listener holds
        // the continuation.
        val animator = ObjectAnimator.ofFloat(layout, "alpha", 0.0f, 1.0f).apply {
            duration = 100L
            addListener(ALAdapterS0S0100000_1(continuation, 3))
        }
        ViewUtils5.startAnimator(animator)
    }
}
