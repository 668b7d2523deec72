/*
 * Sets the title text with the widget's hint icon after it on the main thread, then moves the
 * cursor to the end.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetTitleTextCoroutine(
    private val text: String,
    private val widget: PreviewTitleWidget
){
    suspend operator fun invoke() {
        TraceLogger.begin("PreviewTitleWidget@a4f.setTitleText$1")
        val spannable = SpannableString("$text ")
        // For example, "abc" becomes "abc " with the icon over index 3 to 4; a failed setSpan is
        // swallowed and the plain text is still set.
        val patternHint: ImageSpan = widget.hintSpan
        // The icon span covers the trailing space
        runCatching { spannable.setSpan(patternHint, text.length, text.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }.getOrNull()
        withContext(Dispatchers.Main) {
            widget.title.run {
                setText(spannable)
                // length() counts the icon's space, so the cursor lands after the icon, at 4 for
                // "abc".
                setSelection(length())
            }
        }
        TraceLogger.end("PreviewTitleWidget@a4f.setTitleText$1")
    }
}
