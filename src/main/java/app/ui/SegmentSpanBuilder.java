/*
 * Turns a list of text segments into one SpannableStringBuilder. Each segment's text is appended,
 * and its spans are attached over exactly that segment's character range.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SegmentSpanBuilder {
    public final List<TextSegment2> segments;
    public Function1<Object, Unit> clickHandler;
    public static final int NONE = 0;

    public SegmentSpanBuilder(List<TextSegment2> segments) {
        this.segments = segments;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (TextSegment2 rs : segments) {
            // Example: segments "ab" and "cde" produce ranges 0 to 2 and 2 to 5.
            int start = result.length();
            result.append(rs.text);
            int end = result.length();

            List<Object> spans = rs.spans;
            for (Object span : spans) {
                ClickSpan2 cs;
                if (span instanceof ClickSpan2) {
                    cs = ((ClickSpan2) span);
                    app.ui.ItemViewTypeResolver = clickHandler;
                }
                // With INCLUSIVE_EXCLUSIVE, a span grows over text inserted at its start but not
                // at its end. A failing setSpan is swallowed, so the remaining spans and segments
                // still build.
                try {
                    result.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Throwable ignored) {
                }
            }

        }
        return result;
    }

}
