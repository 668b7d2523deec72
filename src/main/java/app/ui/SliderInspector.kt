/*
 * Keeps a single overlay container attached to the activity's decor view and shows messages in it.
 * ensureContainer must run first: it reuses a container found by tag or creates a transparent one
 * at the top end, and show, hide and setMessage do nothing while container is null. Each fade
 * cancels any running animation and clears animator when it finishes. setMessage puts the text
 * into the first TextView and moves the slider thumb from the awaitPreDraw callback.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.tiktok.lite.R

class SliderInspector(val context: Context) {

    var container: ViewGroup? = null
    var animator: ValueAnimator? = null

    fun ensureContainer() {
        val activity = context.getActivity()
        val decorView = activity?.window?.decorView
        if (decorView !is ViewGroup) {
            return
        }
        val tagValue = "SliderInspector"
        // Matching on the tag reuses a container added earlier to the same decor view, so repeated
        // calls do not stack duplicate overlays.
        val existingView = decorView.children
            .filterIsInstance<ViewGroup>()
            .firstOrNull { view ->
                view.getTag(R.id.xwy) == tagValue
            }
        if (existingView != null) {
            container = existingView
            return
        }
        val layout = LinearLayout(context).apply {
            applyLayoutParams(
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            )
            this.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.TOP or Gravity.END
                topMargin = DimensionUtils.dpToPxInt(16)
                marginEnd = DimensionUtils.dpToPxInt(16)
            }
            setInitialAlpha(0f)
            setTag(R.id.xwy, tagValue)
        }
        decorView.addView(layout)
        container = layout
    }

    fun show() {
        val view = container ?: return
        animator?.cancel()
        animator = FadeAnimator().fadeIn(view) {
            animator = null
        }
    }

    fun hide() {
        val view = container ?: return
        animator?.cancel()
        animator = FadeAnimator().fadeOut(view) {
            animator = null
        }
    }

    fun setMessage(
        message: String,
        slider: ProgressSlider,
        deltaX: Float,
    ) {
        // 取容器中第一个 TextView 作为消息视图
        val messageView = container?.children?.firstOrNull { it is TextView } as? TextView
        if (messageView != null) {
            messageView.text = message
            messageView.awaitPreDraw {
                slider.updateThumbPosition(deltaX)
            }
        }
    }
}
