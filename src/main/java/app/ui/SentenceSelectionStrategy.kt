/*
 * Picks the sentence around a position in laid-out text. selectRange finds every sentence mark
 * with one regex, stores the matches in spanRanges and asks findRange for the two marks that bound
 * the sentence holding the position. The selection runs from just after the earlier mark to just
 * after the later one.
 */
package app.ui

import kotlin.math.max
import kotlin.math.min

/**
 * 按句末标点切分文本，取选中位置所在句子的范围
 */
class SentenceSelectionStrategy(
    @JvmField
    val contentHolder: MarkdownTextView?,
) : SentenceStrategy {

    @JvmField
    val spanRanges: MutableList<SpanRange2> = mutableListOf()

    override fun selectRange(startInLayout: Int, layoutContent: String): Pair<Int, Int> {
        try {
            spanRanges.clear()

            // Each match keeps its inclusive last index as end. At each position the alternatives
            // are tried in list order, so six dots match as one mark before the three-dot pattern
            // can.
            sentenceMarks.joinToString("|").toRegex().findAll(layoutContent).forEach {
                spanRanges.add(SpanRange2(it.range.first, it.range.last, it.value))
            }
        } catch (error: Throwable) {
            SelectionServiceHolder.getService()
                ?.e(TAG, "parseMarks failed:$error")
        }
        var result: Pair<SpanRange2?, SpanRange2?>? = null
        var startPos = 0
        var endPos = layoutContent.length
        try {
            // With no marks, the whole content is selected; if no mark ends at or after the
            // position, the text after the last mark is selected. Example: in "Hi. You? Ok" with
            // position 5, the first mark reaching it is "? " ending at 8 and the mark before it
            // ends at 3, which gives the range 4 to 9, "You? ".
            if (spanRanges.isEmpty()) {
                result = null to null
            } else {
                run loop@{
                    spanRanges.forEachIndexed { i, markRange ->
                        if (markRange.end >= startInLayout) {
                            result = findRange(i, layoutContent)
                            return@loop
                        }
                    }
                }
                if (result == null) {
                    result = spanRanges.lastOrNull() to null
                }
            }
        } catch (error: Throwable) {
            SelectionServiceHolder.getService()
                ?.e(TAG, "getMarkPair failed:$error")
        }
        // If either block above threw and was logged, result stays null or as already set; a null
        // result selects the whole content.
        result?.let { pair ->
            startPos = pair.first?.end?.plus(1) ?: 0
            endPos = pair.second?.end?.plus(1) ?: layoutContent.length
        }
        val rangeStart = min(
            startPos,
            endPos
        )
        val rangeEnd = max(
            startPos,
            endPos
        )
        return rangeStart to rangeEnd
    }

    fun findRange(index: Int, layoutContent: String): Pair<SpanRange2?, SpanRange2?> {
        val startRange = spanRanges.getOrNull(index - 1)
        val endRange = spanRanges.getOrNull(index)
        val startPos = startRange?.end?.plus(1) ?: 0
        val endPos = endRange?.end?.plus(1) ?: layoutContent.length

        // Line breaks and surrounding whitespace are dropped, so a fragment made only of them
        // counts as empty.
        val isEmptyMessage = layoutContent.substring(startPos, endPos).replace("\n", "").trim().isEmpty()
        val isReallyEmptyMessage = (contentHolder?.getMarkwonContent()?.builder?.getSpans(
            startPos,
            endPos,
            HiddenSpan::class.java
        )?.isEmpty() ?: true).not()

        // 片段为空白且不含隐藏 span 时，继续往前找
        if (index > 0 && isEmptyMessage && !isReallyEmptyMessage) {
            // The recursion stops at index 0, where the start falls back to 0.
            return findRange(index - 1, layoutContent)
        }
        return startRange to endRange
    }

    companion object {
        private const val TAG = "SentenceSelectionStrategy"

        @JvmField
        val sentenceMarks = listOf(
            "\u3002",
            "\\? ",
            "\uff1f",
            "\\! ",
            "\uff01",
            "- ",
            "\\. ",
            "\\.{6}",
            "\\.{3}",
            "\u00b7{6}",
            "\u00b7{3}",
            "\u2026{2}",
            "\u2026{1}",
            "\n",
        )
    }
}
