/*
 * On each data change, scrolls the list to the layout manager's selected position if a scroll was
 * requested. The request is then cleared even when no scroll happened; nothing happens while the
 * list or the layout manager is null.
 */
package app.ui;

public final class ScrollToPositionTask3 extends DataObserver {

    public final FeedListHost host;

    public ScrollToPositionTask3(FeedListHost host) {
        this.host = host;
    }

    @Override
    public final void onChanged() {
        if (host.getList() != null && host.getLayoutManager() != null) {
            if (host.getShouldScroll()) {
                host.getList().scrollToPosition(host.getLayoutManager().selectedPosition);
            }
            host.setShouldScroll(false);
        }
    }
}
