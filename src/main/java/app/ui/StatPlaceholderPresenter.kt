/*
 * Shows one statistic text for a RankStickerModel inside a fixed-size container. measure formats
 * two text patterns with wide sample numbers and keeps the larger width. showInitial sets the text
 * directly without animation. updateSession skips models whose kind and text match the current
 * one; otherwise it marks the holder as updating, stores the model, and starts a fade-out whose
 * listener is AAListenerS275S0200000_34(this, model, 17).
 */
package app.ui

import Y.AAListenerS275S0200000_34
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class StatPlaceholderPresenter(host: FixedSizeFrameLayout) : AbstractStickerHolder<RankStickerModel>(host) {
    
    val textView: OutlineTextView = host.findViewById(R.id.id5)
    val container: FrameLayout = host.findViewById(R.id.id6)

    /**
     * Each pattern is formatted, placed in the view, measured with the container, and then
     * cleared, so the returned size fits either layout.
     */
    override fun measure(): Pair<Int, Int> {
        // Measure with placeholder values wide enough for the largest expected text
        val placeholderText1 = Text().apply {
            defaultPattern = DisplayUtils3.getStringResource(R.string.x59)
            pieces = listOf(
                TextPiece().apply {
                    type = TextPieceType.STRING.ordinal
                    stringValue = "99.99K"
                },
                TextPiece().apply {
                    type = TextPieceType.STRING.ordinal
                    stringValue = "99"
                }
            )
        }

        // With the two-number pattern and the values "99.99K" and "99", the text is rendered at
        // roughly its widest expected form.
        textView.text = TextFormatter4.formatText(placeholderText1, "").toString()
        RankStickerUtils.measureUnconstrained(container)
        textView.text = ""
        val width1 = container.measuredWidth

        val placeholderText2 = Text().apply {
            defaultPattern = DisplayUtils3.getStringResource(R.string.x5_)
            pieces = Collections.singletonList(
                TextPiece().apply {
                    type = TextPieceType.STRING.ordinal
                    stringValue = "99.99K"
                }
            )
        }

        textView.text = TextFormatter4.formatText(placeholderText2, "").toString()
        RankStickerUtils.measureUnconstrained(container)
        textView.text = ""
        val width2 = container.measuredWidth

        // The height is taken from the second measurement only; both patterns are expected to
        // occupy a single text line.
        val calculatedWidth = maxOf(width1, width2)

        val height = container.measuredHeight

        return calculatedWidth to height
    }

    override fun showInitial(state: RankStickerModel) {
        textView.text = state.text
        currentModel = state
    }

    override fun updateSession(model: RankStickerModel) {
        val prev = currentModel
        // Repeated pushes of the same kind and text do not restart the fade.
        if (prev != null && model.kind == prev.kind && model.text == prev.text) return

        setUpdating(true)
        // The model is stored before the animation starts, so a second update during the fade
        // compares against the new model.
        currentModel = model

        // The container stays fully visible for 1,500 ms and then fades to transparent over 300
        // ms, so it ends about 1,800 ms after the update.
        val fadeAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 1.0f, 0.0f)
        val fadeDuration = 300L
        fadeAnimator.duration = fadeDuration
        fadeAnimator.startDelay = 1500L
        fadeAnimator.interpolator = InterpolatorFactory.create(0.0f, 0.0f, 1.0f, 1.0f)
        fadeAnimator.addListener(AAListenerS275S0200000_34(this, model, 17))
        ViewUtils5.startAnimator(fadeAnimator)
    }
}
