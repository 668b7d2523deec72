/*
 * Expands the collapsed emote list for good: it turns off collapsing, refreshes the adapter so
 * every emote is shown, and hides the show-more view.
 */
package app.ui;

import android.view.View;

public final class ShowMoreClickListener implements View.OnClickListener {
    public final EmoteListAdapter adapter;
    public final EmoteListViewHolder viewHolder;

    public ShowMoreClickListener(EmoteListAdapter adapter, EmoteListViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        EmoteListAdapter adapterInstance = this.adapter;
        // This handler only expands; nothing in it collapses the list again.
        adapterInstance.collapsed = false;
        adapterInstance.notifyDataSetChanged();
        LiveUtilsKt.setGone(viewHolder.showMoreView);
    }
}
