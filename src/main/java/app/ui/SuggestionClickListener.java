/*
 * Debounced click handler for a suggestion entry that reports the item to the adapter's listener,
 * using the section layout's context.
 */
package app.ui;

import android.view.View;

public final class SuggestionClickListener extends DebouncedClickListener {
    public final ThirdPartyLinkAdapter adapter;
    public final SectionViewHolder holder;
    public final SuggestionItem item;

    public SuggestionClickListener(ThirdPartyLinkAdapter thirdPartyLinkAdapter, SectionViewHolder holder, SuggestionItem item) {
        super(300L);
        this.adapter = thirdPartyLinkAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        // The adapter's locked flag blocks clicks the same way as for paid-course cards, so
        // nothing reaches the listener while it is set.
        if (this.adapter.locked) {
            return;
        }
        this.adapter.listener.onItemClick(this.holder.layout.getContext(), this.item);
    }
}
