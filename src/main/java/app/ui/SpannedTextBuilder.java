/*
 * Collects text segments in order and joins them into one styled CharSequence. Each segment gets
 * spans over only its own range: a style span, an optional size, an optional text style and a
 * color.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public final class SpannedTextBuilder {
    public final List<Part> segments = new ArrayList<>();

    public static Part createPart(String text, int color, int size, int style, Integer textSize, Integer textStyle) {
        // text must be non-null. An empty string returns null, and that null must not reach
        // addSegment, because build reads each segment's text.
        if (text.length() == 0) {
            return null;
        }
        return new Part(text, color, size, style, textSize, textStyle);
    }

    public final void addSegment(Part segment) {

        segments.add(segment);
    }
    public final CharSequence build() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (Part segment : segments) {
            // start is the length before appending, so each segment's spans cover exactly its own
            // text; for "Bid " then "$5", the ranges are 0–4 and 4–6.
            int start = ssb.length();
            ssb.append(segment.text);
            // 创建 SpanStyle 对象
            SpanStyle spanStyle = new SpanStyle(
                    segment.style,
                    false
            );
            // 设置 Span
            try {
                // Each setSpan has its own try, so one failing span leaves the others in place.
                // INCLUSIVE_EXCLUSIVE grows a span over text inserted at its start but not at its
                // end.
                ssb.setSpan(
                        spanStyle,
                        start,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            } catch (Throwable ignored) { }
            // 设置文本大小
            Integer textSize = segment.textSize;
            if (textSize != null) {
                int size = textSize.intValue();
                // AbsoluteSizeSpan given a bare int reads the size in pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
                try {
                    ssb.setSpan(sizeSpan, start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Throwable ignored) { }
            }
            // 设置文本样式
            Integer textStyle = segment.textStyle;
            if (textStyle != null) {
                int style = textStyle.intValue();
                StyleSpan styleSpan = new StyleSpan(style);
                try {
                    ssb.setSpan(styleSpan, start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Throwable ignored) { }
            }
            // 设置颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(segment.color);
            try {
                ssb.setSpan(colorSpan, start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Throwable ignored) { }
        }
        return ssb;
    }
}
