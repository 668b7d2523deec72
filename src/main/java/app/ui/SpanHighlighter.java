/*
 * Builds a SpannableString from sourceText and styles the first occurrence of keyword in it. The
 * occurrence gets an optional typeface, an optional foreground colour and a click span that runs
 * onClick. Without a Context, or when a0.LJJIIJZLJL reports no match, the text is returned with no
 * spans.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class SpanHighlighter {
    public static final int defaultValue = 0;

    public static final SpannableString buildHighlightedText(String sourceText, String keyword,
            Integer textStyle, Integer textColor, Function0 onClick, Context context) {
        // Spans are set on this copy, and sourceText itself is not modified.
        SpannableString spanned = new SpannableString(sourceText);
        // The colour lookup below needs a Context, so without one no styling is applied at all.
        if (context == null) {
            return spanned;
        }
        if (a0.LJJIIJZLJL(sourceText, keyword, false)) {
            // a0.LJJIL is called with start 0 and flag value 6, and its result is used as the
            // inclusive span start.
            int startIndex = a0.LJJIL(sourceText, keyword, 0, false, 6);
            // The end is exclusive, so keyword "Terms" found at index 10 gives the range 10 to 15.
            int endIndex = keyword.length() + startIndex;
            if (textStyle != null) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not join the span.
                TextStyleHelper.applyTypefaceSpan(spanned, startIndex, endIndex, 33, textStyle);
            }
            if (textColor != null) {
                // textColor is resolved against the context, and the resulting int goes into
                // ForegroundColorSpan.
                int colorInt = ColorResolver.resolveColor(textColor, context);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
                try {
                    // A failing setSpan, for example with an out-of-range index, is swallowed, and
                    // the text is returned without the colour.
                    spanned.setSpan(colorSpan, startIndex, endIndex, 33);
                } catch (Throwable t) {
                    // ignore
                }
            }
            // The click span is added whenever there is a match, even if no style or colour was
            // given. It draws nothing itself, so any visible styling comes from the spans above.
            CallbackClickableSpan clickSpan = new CallbackClickableSpan(onClick);
            try {
                spanned.setSpan(clickSpan, startIndex, endIndex, 33);
            } catch (Throwable t) {
                // ignore
            }
        }
        return spanned;
    }
}
