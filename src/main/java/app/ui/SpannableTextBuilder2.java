/*
 * Wraps text in a spannable builder and styles only the part that the optional format adds beyond
 * the original text.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.tiktok.lite.R;

public final class SpannableTextBuilder2 {

    public static SpannableStringBuilder buildStyledText(ScalableTextView2 titleView, boolean withPrefix, String text) {
        // The original length marks where styling begins. For example, "abc" gives 3, and a
        // 10-character formatted result is styled over [3,10).
        int start = text.length();

        if (withPrefix) {
            text = ResourceUtils4.getStringFormatted(R.string.p41, text);
            // A null formatted string becomes empty, so end is 0 and the range passed to the
            // styling call ends before its start.
            if (text == null) {
                text = "";
            }
        }

        int end = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        // Without the prefix, start equals end, so the styled range is empty.
        SpanUtils.applyTextStyle(titleView.getContext(), builder, start, end, 33, 8, 400);
        return builder;
    }
}
