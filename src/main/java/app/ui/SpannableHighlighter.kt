/*
 * Builds a SpannableString whose first match of a keyword carries a highlight span, and clicking
 * that span passes the keyword to the caller's callback. The text is rebuilt around the match, so
 * offsets stay the same.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.ss.android.ugc.tiktok.lite.R

/**
 * 为文本中第一次出现的关键词加上可点击的高亮样式。
 */
object SpannableHighlighter {
    const val NO_OFFSET = 0

    fun highlightKeyword(
        highlightColor: Int,
        text: String,
        sensitiveString: String,
        onClick: (String) -> Unit,
    ): CharSequence {
        val index = text.indexOf(sensitiveString)
        // No match returns the original String with no span.
        if (index == -1) {
            return text
        }
        // 由关键词前后的片段重新拼接出文本，关键词的位置保持不变。
        val spanned = buildString {
            append(text.substring(NO_OFFSET, index))
            append(sensitiveString)
            append(text.substring(index + sensitiveString.length))
        }
        return SpannableString.valueOf(
            SpannableStringBuilder(spanned).apply {
                // The span covers index until index plus the keyword length. For example, "abc
                // bad" with "bad" spans 4 to 7.
                setHighlightSpan(
                    LinkSpan3({ onClick(sensitiveString) }, 1),
                    index,
                    index + sensitiveString.length,
                    highlightColor,
                    R.attr.a0x
                )
            }
        )
    }
}
