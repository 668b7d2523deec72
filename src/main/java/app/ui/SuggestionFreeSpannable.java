/*
 * Spannable builder that refuses suggestion spans over mention spans and drops, without error,
 * spans whose range falls outside the text.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.SuggestionSpan;

public final class SuggestionFreeSpannable extends SpannableStringBuilder {
    public SuggestionFreeSpannable(CharSequence text) {
        super(text);
    }

    @Override
    public final int length() {
        return super.length();
    }

    @Override
    public final char charAt(int index) {
        return super.charAt(index);
    }

    @Override
    public final void setSpan(Object what, int start, int end, int flags) {
        // No suggestion spans over mentions, and out-of-range spans are ignored
        if ((what instanceof SuggestionSpan) && this.getSpans(start, end, MentionSpan3.class).length != 0) {
            return;
        }
        // For example, on a 5-character text a span from 3 to 7 or from 4 to 2 is skipped instead
        // of throwing.
        if (start >= 0 && start <= end && end <= super.length()) {
            super.setSpan(what, start, end, flags);
        }
    }
}
