/*
 * Applies three-character grouping to an EditText as a subclass of TextWatcherAdapter2 that
 * overrides only afterTextChanged. The method turns the cursor into a count of non-separator
 * characters and rebuilds the text with '.' after the first two blocks and '-' after later ones.
 * It drops a trailing separator and cuts the result to 14 characters, then restores the text and
 * cursor.
 */
package app.ui

import android.text.Editable
import android.widget.EditText
import com.bytedance.mt.protector.impl.collections.ListProtector

class StringGroupWatcher(
    @JvmField val editText: EditText
) : TextWatcherAdapter2() {
    @JvmField val groupSize = 3
    @JvmField val separators = asList(".", "-")
    @JvmField val maxLength = 14

    override fun afterTextChanged(editable: Editable?) {
        if (groupSize <= 0) {
            return
        }
        val before = editable.toString()
        val selectionStart = editText.selectionStart
        var cursorPos = before.substring(0, selectionStart)
            .replace(ListProtector.get(separators, 0), "")
            .replace(ListProtector.get(separators, 1), "")
            .length
        val builder = StringBuilder()
        var separatorCount = 0
        for (index in before.indices) {
            val char = before[index]
            // Only the first character of each separator string is tested; every other character,
            // letters included, is kept.
            if (char != ListProtector.get(separators, 0)[0] && char != ListProtector.get(separators, 1)[0]) {
                builder.append(char)
                if ((builder.length - separatorCount) % groupSize == 0) {
                    if (separatorCount >= 2) {
                        builder.append(ListProtector.get(separators, 1))
                    } else {
                        builder.append(ListProtector.get(separators, 0))
                    }
                    separatorCount++
                }
            }
        }
        var lastSeparator = builder.lastIndexOf(ListProtector.get(separators, 0))
        val lastSeparator2 = builder.lastIndexOf(ListProtector.get(separators, 1))
        if (lastSeparator2 > lastSeparator) {
            lastSeparator = lastSeparator2
        }
        // The check removes a separator only at the very end, so "123.456." becomes "123.456".
        if (lastSeparator >= 0 && lastSeparator == builder.length - 1) {
            builder.deleteCharAt(lastSeparator)
        }
        var result = builder.toString()
        if (result.length > maxLength) {
            result = result.substring(0, maxLength)
        }
        // Map the cursor's character position to its position in the grouped text.
        var cursor = (cursorPos / groupSize) * (groupSize + 1) + (cursorPos % groupSize)
        // For example, 5 characters before the cursor give 1*4 + 2 = 6, right after "5" in
        // "123.45".
        if (cursor % (groupSize + 1) == 0) {
            cursor -= 1
        }
        val maxCursor = result.length
        // Truncation can make result shorter than the computed offset, so the cursor is kept
        // between 0 and result.length.
        val clampedCursor = if (cursor < 0) 0 else if (cursor > maxCursor) maxCursor else cursor
        if (result != before) {
            editText.setText(result)
        }
        editText.setSelection(clampedCursor)
    }
}
