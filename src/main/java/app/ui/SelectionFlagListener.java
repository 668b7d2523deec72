/*
 * RenderOptions wrapper that sets the owner view's clickDisabled flag on both action callbacks and
 * then forwards to an optional delegate. A null delegate means only the flag is set.
 */
package app.ui;

import android.view.View;

import java.util.List;
import java.util.Map;

public final class SelectionFlagListener implements RenderOptions {
    public final MarkdownTextView flagOwner;
    public final RenderOptions delegate;

    public SelectionFlagListener(MarkdownTextView flagOwner, RenderOptions delegate) {
        this.flagOwner = flagOwner;
        this.delegate = delegate;
    }

    @Override
    public final void onActionItems(View view, ActionSpan actionSpan, List<? extends CharSequence> segments,
                                    Map<String, ? extends Object> extras) {
        // The flag is set before forwarding, so it is set even when no delegate exists.
        flagOwner.clickDisabled = true;
        RenderOptions eah = delegate;
        if (eah != null) {
            eah.onActionItems(view, actionSpan, segments, extras);
        }
    }

    @Override
    public final void onActionText(View view, ActionSpan actionSpan, CharSequence first, CharSequence second) {
        // Same order as onActionItems: the flag first, then the optional delegate.
        flagOwner.clickDisabled = true;
        RenderOptions eah = delegate;
        if (eah != null) {
            eah.onActionText(view, actionSpan, first, null);
        }
    }
}
