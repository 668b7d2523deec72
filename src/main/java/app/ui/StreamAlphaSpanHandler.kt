/*
 * Holds shared fade state for streamed text. alphaSpans maps a key to a text and its per-position
 * alphas, and spanViews maps the same key to the TextViews showing it. The loop calls refreshSpans
 * each frame to rebuild ForegroundAlphaSpans and invalidate those views.
 */
package app.ui

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.chatagent.common.ui.markdown.typewriter.ForegroundAlphaSpan

object StreamAlphaSpanHandler {
    val cycleDuration: Int = 750
    val alphaDelayLazy = LazyFactory2.create(SharedLambdas.delay)
    var isEnabled: Boolean
    val scope = CoroutineScopeFactory2.create()
    val alphaSpans: MutableMap<String, SpanAlphaState> = mutableMapOf()
    val spanViews: MutableMap<String, MutableSet<TextView>> = mutableMapOf()

    fun clearSpans(setKey: String) {
        // The "#" is part of the prefix, so with setKey "a", the key "a#1" is cleared but "ab#1"
        // is not.
        val keys = spanViews.keys.filter { it.startsWith("$setKey#") }
        val spanKeys = alphaSpans.keys.filter { it.startsWith("$setKey#") }
        for (key in keys) {
            spanViews.remove(key)
        }
        for (key in spanKeys) {
            alphaSpans.remove(key)
        }
    }

    fun refreshSpans(hashCode: String) {
        val state = alphaSpans[hashCode] ?: return
        val views = spanViews[hashCode] ?: return
        val alphas = state.alphas

        val spannable = state.text as? Spannable ?: return

        // Each position tints text up to the next sorted position. For example, positions 3 and 7
        // in a 10-character text give ranges 3..7 and 7..10.
        val positions = alphas.keys.sorted()
        val allSpans = spannable.getSpans(0, spannable.length, ForegroundAlphaSpan::class.java)
        for (span in allSpans) {
            // Old spans are removed first, so an emptied alpha map leaves no fade spans behind.
            spannable.removeSpan(span)
        }

        var i = 0
        for (posValue in positions) {
            i++
            val pos = posValue
            if (pos !in spannable.indices) continue

            // i already indexes the next position here. It also advances past skipped out-of-range
            // positions.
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
