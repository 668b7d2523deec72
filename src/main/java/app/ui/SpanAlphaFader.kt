/*
 * Fades text in as it streams into registered text views: each new stretch starts transparent, and
 * one shared coroutine loop raises its alpha until it is opaque. All state lives in a single
 * StyledText whose alphaMap maps a start offset to the current alpha of the segment running up to
 * the next key.
 */
package app.ui

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.span.ForegroundAlphaSpan

class SpanAlphaFader : TextChangeListener3 {
    var looping = false
    /**
     * Delay in milliseconds between passes of the loop.
     */
    val durationProvider = LazyFactory2.createLazy { 16L }
    val fadeDuration = 500L
    var styledText: StyledText? = null
    val views = mutableSetOf<TextView>()
    val scope = CoroutineScopeFactory2.create()

    override fun onTextChanged(vr: FoldTextView, newText: CharSequence) {
        // The first change creates the StyledText and leaves oldText null, which marks a fresh
        // start.
        val oldText: CharSequence? = if (styledText == null) {
            styledText = StyledText(newText)
            null
        } else {
            styledText?.text
        }
        val styledText = styledText ?: return
        // 首次设置文本时从下标 0 开始渐显
        // 如果为追加模式，会记录下追加开始的下标，其余下标不变
        if (oldText == null) {
            styledText.alphaMap[0] = 0
        } else if (newText.length > oldText.length) {
            styledText.alphaMap[oldText.length] = 0
        }
        styledText.text = newText

        if (styledText.alphaMap.isEmpty()) {
            return
        }
        views.add(vr)
        refresh()
        // The flag keeps a single loop running; the loop resets it when it finishes.
        if (!looping) {
            looping = true
            CoroutineLauncher4.launch(scope, null, null) { alphaLoop() }
        }
    }

    fun refresh() {
        val styledText = styledText ?: return
        val map = styledText.alphaMap

        val text = styledText.text
        if (text is Spannable) {
            // Keys are sorted so that each segment ends at the next key; for example, keys 0 and 5
            // on 11 characters give [0,5) and [5,11).
            val keys = map.keys.toList().sorted()

            val spans = text.getSpans(0, text.length, ForegroundAlphaSpan::class.java)
            // Old alpha spans are removed first so that each pass leaves at most one span per
            // segment.
            spans.forEach { text.removeSpan(it) }

            keys.forEachIndexed { index, start ->
                if (text.length <= start) {
                    return@forEachIndexed
                }
                val end = if (index + 1 < keys.size) {
                    // start 有可能大于text.length，此处校正为text.length
                    keys[index + 1].coerceAtMost(text.length)
                } else {
                    // 此处保证 text.length > start，不需要校正
                    text.length
                }
                val alpha = map[start]?.coerceAtMost(255) ?: return@forEachIndexed
                val span = ForegroundAlphaSpan(
                    Color.argb(alpha, 0, 0, 0),
                    alpha
                )
                val foregroundAlphaSpans =
                    text.getSpans(start, end, ForegroundSpanMarker::class.java)
                for (i in foregroundAlphaSpans.indices) {
                    foregroundAlphaSpans[i].alpha = alpha
                }
                try {
                    // 设置 span 失败时忽略
                    text.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (ignore: Throwable) {
                }
            }

            views.forEach {
                it.invalidate()
            }
        }
    }


    override fun reset() {
        // A running loop sees the null text on its next pass and stops.
        styledText = null
        views.clear()
    }
}
