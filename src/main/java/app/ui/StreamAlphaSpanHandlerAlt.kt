/*
 * Keeps the same per-key fade state as StreamAlphaSpanHandler, advanced by runStreamAlphaLoopAlt.
 * The fade length comes from TakoChatStreamTypeConfigExperiment's alphaTime, and this object has
 * no clearSpans.
 */
package app.ui

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.typewriter.ForegroundAlphaSpan
import com.ss.android.ugc.aweme.tako.experiment.TakoChatStreamTypeConfigExperiment

object StreamAlphaSpanHandlerAlt {
    /**
     * This is read once, when the object is first accessed, so later config changes don't affect
     * it.
     */
    val cycleDuration = TakoChatStreamTypeConfigExperiment.getConfig().alphaTime
    val alphaDelayLazy = LazyFactory2.create(SharedLambdas.typewriterAlt)
    var isEnabled: Boolean
    val scope = CoroutineScopeFactory2.create()
    val alphaSpans: MutableMap<String, SpanAlphaStateAlt> = mutableMapOf()
    val spanViews: MutableMap<String, MutableSet<TextView>> = mutableMapOf()

    fun refreshSpans(hashCode: String) {
        val state = alphaSpans[hashCode] ?: return
        val views = spanViews[hashCode] ?: return
        val alphas = state.alphas

        val spannable = state.text as? Spannable ?: return

        val positions = alphas.keys.sorted()
        // When no positions remain, the existing ForegroundAlphaSpans stay as they are and the
        // views aren't invalidated.
        if (alphas.isEmpty()) {
            return
        }

        val allSpans = spannable.getSpans(0, spannable.length, ForegroundAlphaSpan::class.java)
        for (span in allSpans) {
            spannable.removeSpan(span)
        }

        var i = 0
        for (posValue in positions) {
            i++
            val pos = posValue
            // A position outside the text gets no span, but the span before it still ends there,
            // clamped to the text length.
            if (pos !in spannable.indices) continue

            // For positions 3 and 7 in a 10-character text, the ranges are 3..7 and 7..10. i is
            // already the index of the following position.
            val endPos = if (i < positions.size) ListProtector.get(positions, i).coerceAtMost(spannable.length) else spannable.length
            val alpha = alphas[pos] ?: continue

            val newSpan = ForegroundAlphaSpan(Color.argb(alpha, 0, 0, 0), alpha)
            try {
                spannable.setSpan(newSpan, pos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (ignored: Throwable) {
            }
        }

        for (view in views) {
            view.invalidate()
        }
    }

    init {
        isEnabled = false
    }
}
