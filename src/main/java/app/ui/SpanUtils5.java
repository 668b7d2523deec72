/*
 * Applies styling spans across the whole of a SpannableStringBuilder. The order is an action span
 * when either callback is given, a rounded background, a foreground color, then each non-null
 * extra span.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpanUtils5 {
    public static final void applySpans(
            Function0<Unit> clickAction,
            Function0<Unit> longClickAction,
            Drawable backgroundDrawable,
            Integer foregroundColor,
            SpannableStringBuilder builder,
            List<? extends Object> spans) {

        // One ActionSpan2 handles both callbacks, so a single null callback is still allowed.
        if (clickAction != null || longClickAction != null) {
            setSpan(new ActionSpan2(clickAction, longClickAction), builder);
        }

        if (backgroundDrawable != null) {
            setSpan(new RoundedBackgroundSpan(backgroundDrawable), builder);
        }

        if (foregroundColor != null) {
            setSpan(new ForegroundColorSpan(foregroundColor.intValue()), builder);
        }

        if (spans != null) {
            for (Object span : spans) {
                if (span != null) {
                    setSpan(span, builder);
                }
            }
        }
    }

    public static final void setSpan(Object span, SpannableStringBuilder builder) {
        // The span covers only the current text. A builder of length 5 gets a span over 0 to 5.
        int length = builder.length();
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not covered.
            // An error here is swallowed so the remaining spans are still applied.
            builder.setSpan(span, 0, length, 33);
        } catch (Throwable t) {
            // Ignore
        }
    }
}
