/*
 * Render options that mark the card view as click-disabled and then forward text and link clicks
 * to an optional delegate.
 */
package app.ui;

import android.view.View;

import java.util.List;
import java.util.Map;

public final class SpanClickTracker implements RenderOptions {

    public final MessageCardView tracker;
    public final RenderOptions delegate;

    public SpanClickTracker(MessageCardView tracker, RenderOptions delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public void onTextClick(View view, ActionSpan span, CharSequence text, CharSequence extra) {
        tracker.clickDisabled = true;
        RenderOptions options = delegate;
        // The extra argument is not passed on; the delegate always receives null in its place.
        if (options != null) options.onTextClick(view, span, text, null);
    }

    @Override
    public void onLinkClick(View view, ActionSpan span, List<? extends CharSequence> texts, Map<String, ? extends Object> params) {
        tracker.clickDisabled = true;
        RenderOptions options = delegate;
        // Link clicks forward all four arguments unchanged.
        if (options != null) options.onLinkClick(view, span, texts, params);
    }
}
