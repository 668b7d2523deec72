/*
 * Styles the first occurrence of each given string inside a SpannableString, and adds an optional
 * click span, ignoring every error along the way.
 */
package app.ui

import android.content.Context
import android.text.SpannableString

object SubtitleSpanApplier {
    const val DEFAULT_INDEX = 0

    fun applySpans(
        string: SpannableString,
        list: List<String>,
        spanProvider: (() -> SpanStyle)?,
        context: Context,
        actionList: List<*>?
    ) {
        try {
            for ((i, s) in list.withIndex()) {
                val span = spanProvider?.invoke()
                // Only the first match is used; an absent string gives -1, and the setSpan failure
                // that follows is absorbed by runCatching.
                val start = string.indexOf(s)
                if (span != null) {
                    runCatching {
                        string.setSpan(span, start, s.length + start, 33)
                    }
                }
                if (actionList != null) {
                    // The click span receives index i, which links the i-th string to the matching
                    // position in actionList.
                    val clickSpan = MultiActionSpan(i, context, actionList)
                    runCatching {
                        string.setSpan(clickSpan, start, s.length + start, 33)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
