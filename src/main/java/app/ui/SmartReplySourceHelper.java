package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import kotlin.text.Regex;

/**
 * Markdown utilities for smart reply source rendering.
 */
public final class SmartReplySourceHelper {

    public static final SmartReplySourceHelper instance = new SmartReplySourceHelper();

    /** Compiled regex for matching smart-reply-sources custom-inline-view tags. */
    public static final Regex smartReplySourceRegex = new Regex(
            "<custom-inline-view\\s[^>]*type\\s*=\\s*[\"']smart-reply-sources[\"'][^>]*value\\s*=\\s*[\"']");

    /**
     * Creates a new {@link MarkdownTextView} for rendering smart-reply sources.
     */
    public static final MarkdownTextView createSmartReplyView(Context context) {
        return new MarkdownTextView(context, null, 6, 0);
    }

    /**
     * Parses Markdown text and returns its text form ("null" when nothing was parsed).
     */
    public static final String renderToText(String markdown, Context context, MarkdownTextView view) {
        // result stays null when no provider exists or parsing returns nothing.
        SpannableStringBuilder result = null;
        MarkdownService.INSTANCE.getClass();
        // A missing provider is tolerated and leads to the "null" text below.
        MarkdownService provider = ProviderHolder10.getProvider();
        if (provider != null) {
            // The style is taken from the view's own context.
            SpanContent parsed = provider.parse(
                    view, markdown, MarkdownStyles.getCachedStyle(view.getContext(), false),
                    MapUtilsKt.emptyMap());
            if (parsed != null) {
                result = parsed.text;
            }
        }
        // String.valueOf on null yields the four-letter text "null", not an empty string, so
        // callers must check for it.
        return String.valueOf(result);
    }
}
