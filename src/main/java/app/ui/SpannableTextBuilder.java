/*
 * Formats a Text into a Spannable, trying the cached pattern for the text's key before the text's
 * own default pattern. A null text gives null.
 */
package app.ui;

import android.text.Spannable;
import android.text.TextUtils;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class SpannableTextBuilder {
    public static final SpannableTextBuilder instance = new SpannableTextBuilder();

    public static final Spannable buildSpannable(Text text) {
        String pattern;
        String str = null;
        if (text == null) {
            return null;
        }
        String defaultPattern = text.defaultPattern;
        // When the key has a cached pattern, that pattern wins unless it is empty; an empty one
        // falls back to the default pattern, even if the default is null.
        if (text.key != null && (pattern = TextPatternCache.getInstance().getPattern(text.key)) != null) {
            return TextPatternFormatter.formatPattern(TextUtils.isEmpty(pattern) ? defaultPattern : pattern, text, null);
        }
        // Reached when there is no key or no cached pattern for it. A null default pattern then
        // yields null instead of formatting.
        if (defaultPattern == null) {
            return null;
        }
        if (!TextUtils.isEmpty(str)) {
            defaultPattern = str;
        }
        return TextPatternFormatter.formatPattern(defaultPattern, text, null);
    }
}
