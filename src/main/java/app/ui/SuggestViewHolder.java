/*
 * Immutable pairing of an anchor view with a SuggestWordListener, which the constructor takes as
 * the concrete SuggestWordListenerImpl.
 */
package app.ui;

import android.view.View;

public final class SuggestViewHolder {
    public final View anchorView;
    public final SuggestWordListener listener;

    public SuggestViewHolder(View view, SuggestWordListenerImpl suggestWordListener) {
        this.anchorView = view;
        this.listener = suggestWordListener;
    }
}
