/*
 * Scroll-change listener that refreshes the inbox filter bar view holder each time the view tree
 * reports a scroll.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollRefreshListener implements ViewTreeObserver.OnScrollChangedListener {

    public final InboxFilterBarVH viewHolder;

    public ScrollRefreshListener(InboxFilterBarVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onScrollChanged() {
        viewHolder.refresh();
    }
}
